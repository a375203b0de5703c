package com.melsalor.dictionary.activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen that the splash hands over to.
 */
public class ActivityMain extends AppCompatActivity {
}
