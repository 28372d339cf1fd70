/*
 * Builds the screen from intent extras alone: onCreate sets the icon, then a bold title in the
 * passed colour and the description, both in the bundled asset font. The action bar's up arrow
 * finishes the activity, which returns to the screen that started it.
 */
package com.VeldaNix.calendar.panjika1424.panchang.calendar2017.rashi.bhavishya.BengaliPanjika1424;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Shows one sign's horoscope as RashiList and FullDateDisplayWithTab pass it: the sign's icon
 * (RashiIcon), the title in the sign's colour (RashiTitle, RashiNameColor) and the description
 * (RashiDesc).
 */
public class FullRashiDisplay extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.full_rashi_display);
        // The up arrow's tap arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // One typeface is loaded from the assets on each onCreate and shared by both text views.
        Typeface typeForLanguageFont = Typeface.createFromAsset(getAssets(), "Font.ttf");
        ImageView imgRashiIcon = (ImageView) findViewById(R.id.imageViewRashiIcon);
        TextView txtRashiTitle = (TextView) findViewById(R.id.textViewRashiTitle);
        TextView txtRashiDesc = (TextView) findViewById(R.id.textViewRashiDesc);

        // A missing RashiIcon extra gives resource id 0.
        imgRashiIcon.setImageResource(getIntent().getIntExtra("RashiIcon", 0));
        txtRashiTitle.setTypeface(typeForLanguageFont, Typeface.BOLD);
        // Without a RashiNameColor extra the title is drawn in black.
        txtRashiTitle.setTextColor(getIntent().getIntExtra("RashiNameColor", Color.BLACK));
        // A missing title or description extra comes back as null, which TextView.setText shows as
        // empty text.
        txtRashiTitle.setText(getIntent().getStringExtra("RashiTitle"));
        txtRashiDesc.setTypeface(typeForLanguageFont);
        txtRashiDesc.setText(getIntent().getStringExtra("RashiDesc"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        // Any item other than the up arrow goes to the default handling.
        return super.onOptionsItemSelected(item);
    }
}
