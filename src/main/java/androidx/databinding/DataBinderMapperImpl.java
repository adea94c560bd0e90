package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates, as the Android build writes it: it merges the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.quarenix.DataBinderMapperImpl());
  }
}
