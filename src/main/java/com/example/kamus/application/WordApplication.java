/*
 * Application subclass that adds nothing to the platform Application's behavior.
 */
package com.example.kamus.application;

import android.app.Application;

public final class WordApplication extends Application {
}
