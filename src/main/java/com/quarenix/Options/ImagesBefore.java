package com.quarenix.Options;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.quarenix.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class ImagesBefore extends Fragment {

    public ImagesBefore() {
        // Required empty public constructor
    }

    /**
     * Only inflates fragment_images_before. attachToRoot is false because the fragment manager
     * attaches the view to the container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_images_before, container, false);
    }
}
