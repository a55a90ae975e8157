package com.elrebex.easechat.baseactivity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the chat module's screens: an AppCompat activity, so they can hold the androidx chat
 * fragments.
 */
public class BaseActivity extends AppCompatActivity {
}
