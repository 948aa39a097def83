/*
 * Stand-in for the support library's AppCompatActivity (appcompat-v7), which Maven cannot put on a
 * class path: a plain Activity, since the app calls only Activity members on it.
 */
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
}
