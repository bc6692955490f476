/*
 * Holds one public static flag, anaMain, that any code can read without an instance.
 */
package com.elvotix.ksilofon;

import android.support.v7.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {

    public static boolean anaMain;
}
