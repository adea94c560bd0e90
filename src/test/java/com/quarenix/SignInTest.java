package com.quarenix;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;

public class SignInTest extends AppTest {
    @Test
    public void splashOpensSignInWithNoSession() {
        Splash splash = launch(Splash.class, new Intent());
        next(splash, LoginActivity.class);
    }

    @Test
    public void signInWithTheCodeOpensHome() {
        MainActivity home = signIn("anil@station.example", "anil@123");
        waitFor(() -> !com.quarenix.Utils.Temperory_Storage.get_token(home).isEmpty());
        assertEquals("1", com.quarenix.Utils.Temperory_Storage.get_Verify_Check(home));
    }
}
