package com.zoho.mileage_tracker_library.activities;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.zoho.expense.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The automatic-tracking preferences, opened the way the settings list opens them. */
@RunWith(RobolectricTestRunner.class)
public class MileagePreferenceActivityTest {

    @Before
    public void setUp() {
        WorkManagerTestInitHelper.initializeTestWorkManager(RuntimeEnvironment.getApplication());
    }

    @Test
    public void theSettingsScreenShowsWithItsInjectedCoupler() {
        Application app = RuntimeEnvironment.getApplication();
        MileagePreferenceActivity activity = Robolectric.buildActivity(MileagePreferenceActivity.class,
                new Intent(app, MileagePreferenceActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.coupler);
        List<String> texts = texts(activity);
        assertTrue(texts.contains(activity.getString(R.string.mt_mileage_preferences)));
        assertTrue(texts.contains(activity.getString(R.string.mt_automatic_mileage)));
    }

    private static List<String> texts(android.app.Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        RootForTest root = (RootForTest) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        List<String> out = new ArrayList<>();
        collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), out);
        return out;
    }

    private static void collect(SemanticsNode node, List<String> out) {
        if (node.getConfig().contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString s : node.getConfig().get(SemanticsProperties.INSTANCE.getText())) {
                out.add(s.getText());
            }
        }
        for (SemanticsNode child : node.getChildren()) {
            collect(child, out);
        }
    }
}
