/*
 * Maps a server status code to an app reaction. 300 opens the suspension screen, 303 and 400 show
 * an alert, and 600 shows a toast, opens login and clears the stored session values. 301, 302 and
 * any other code do nothing. A null code throws.
 */
package com.quarenix.Utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.quarenix.AccountSuspendActivity;
import com.quarenix.LoginActivity;

public class AllValidation {
    public static void check(Context context, String code, String msg) {
        if (code.equalsIgnoreCase("300")){
            context.startActivity(new Intent(context, AccountSuspendActivity.class));
        }else if (code.equalsIgnoreCase("301")){

        }else if (code.equalsIgnoreCase("302")){

        }else if (code.equalsIgnoreCase("303")){
            Alert.showAlert(context,msg);
        }else if (code.equalsIgnoreCase("600")){
            Toast.makeText(context, ""+msg, Toast.LENGTH_SHORT).show();
            context.startActivity(new Intent(context, LoginActivity.class));
            // All five stored session values are blanked to "", not removed.
            Temperory_Storage.set_uid(context,"");
            Temperory_Storage.set_Verify_Check(context,"");
            Temperory_Storage.set_name(context,"");
            Temperory_Storage.set_token(context,"");
            Temperory_Storage.set_role(context,"");

        }else if (code.equalsIgnoreCase("400")){
            Alert.showAlert(context,msg);
        }
    }
}
