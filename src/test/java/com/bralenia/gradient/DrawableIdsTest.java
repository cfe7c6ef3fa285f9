/*
 * Checks under Robolectric that each public field of the three classes looped over names a
 * packaged drawable: its name must be the id's resource entry name, the id must match R.drawable's
 * field of that name, and the drawable must load.
 */
package com.bralenia.gradient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.view.ContextThemeWrapper;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DrawableIdsTest {

    @Test
    public void everyDrawableIdNamesAPackagedDrawable() throws Exception {
        Context themed = new ContextThemeWrapper(
                RuntimeEnvironment.getApplication(), R.style.MyApp_Default);
        for (Class<?> table : new Class<?>[]{
                e.c.DrawableResources.class, e.c.n.NotificationDrawableIds.class, e.s.drawable.class}) {
            for (Field field : table.getFields()) {
                // getInt(null) needs each field to be a static int, so any other public field
                // fails the test.
                int id = field.getInt(null);
                String where = table.getName() + "." + field.getName();
                assertEquals(where, field.getName(), themed.getResources().getResourceEntryName(id));
                assertEquals(where, R.drawable.class.getField(field.getName()).getInt(null), id);
                assertNotNull(where, themed.getDrawable(id));
            }
        }
    }
}
