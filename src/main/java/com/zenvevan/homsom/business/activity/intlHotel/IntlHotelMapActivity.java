/*
 * Shows a screen whose whole content is the acty_mapbox layout, with no other setup or state of
 * its own.
 */
package com.zenvevan.homsom.business.activity.intlHotel;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.homsom.jingsuanpan.R;

public class IntlHotelMapActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.acty_mapbox);
    }
}
