/*
 * Activity subclass with no members, so it runs with Activity's default behaviour.
 */
package com.bravator;

import android.app.Activity;

public class ImageViewFromURLActivity extends Activity {
}
