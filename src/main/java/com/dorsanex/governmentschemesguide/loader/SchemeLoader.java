/*
 * Reads the raw resource new_schemes into a NewScheme. The first six lines become titleEn,
 * titleHi, ministryEn, ministryHi, urlEn and urlHi, in that order.
 */
package com.dorsanex.governmentschemesguide.loader;

import android.content.Context;

import com.dorsanex.governmentschemesguide.R;
import com.dorsanex.governmentschemesguide.database.NewScheme;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class SchemeLoader {

    public static NewScheme readNewScheme(Context context) {
        InputStream inputStream = context.getResources().openRawResource(R.raw.new_schemes);
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
        String content = null;
        // Slots after the last line read stay null, so a file shorter than six lines gives a
        // NewScheme whose trailing fields are null.
        String[] scheme = new String[6];
        for(int i=0; i<6; i++) {
            try {
                //скорее всего может быть null
                if((content=bufferedReader.readLine()) == null) {
                    break;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            // trim drops leading and trailing whitespace from each line before it is stored.
            scheme[i] = content.trim();
        }
        try {
            // Closing the reader also closes the underlying resource stream.
            bufferedReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return new NewScheme(scheme[0],scheme[1], scheme[2],
            scheme[3], scheme[4], scheme[5]);
    }

}
