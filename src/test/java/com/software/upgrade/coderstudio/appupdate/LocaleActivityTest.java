/*
 * Checks that the language saved in shared preferences, stored as a JSON object with key and text,
 * decides the launched dashboard's locale, and that English applies when none is saved.
 */
package com.software.upgrade.coderstudio.appupdate;

import static org.junit.Assert.assertEquals;

import app.model.PreferenceKey;

import com.software.upgrade.coderstudio.appupdate.activities.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LocaleActivityTest {

    private static String language(DashboardActivity screen) {
        return screen.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    public void theSavedLanguageSetsTheScreensLocale() {
        // commit() writes synchronously, so the preference is in place before the launch reads it.
        AppController.editor.putString(PreferenceKey.SelectedLanguage.toString(), "{\"key\":\"fr\",\"text\":\"Français\"}").commit();
        assertEquals("fr", language(Screens.launch()));
    }

    @Test
    public void englishWhenNoneIsSaved() {
        assertEquals("en", language(Screens.launch()));
    }
}
