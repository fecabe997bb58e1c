package com.zoho.mileage_tracker_library.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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

/** The tracker's module screen opened for a missing permission: the troubleshoot list of what tracking still needs. */
@RunWith(RobolectricTestRunner.class)
public class MileageModuleActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
    }

    private List<String> open() {
        Intent intent = new Intent(app, MileageModuleActivity.class).setAction("from_permission");
        MileageModuleActivity activity = Robolectric.buildActivity(MileageModuleActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        RootForTest root = (RootForTest) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        List<String> texts = new ArrayList<>();
        collect(root.getSemanticsOwner().getUnmergedRootSemanticsNode(), texts);
        return texts;
    }

    @Test
    public void withoutLocationTheScreenAsksForIt() {
        List<String> texts = open();
        assertTrue(texts.contains(app.getString(R.string.mt_permissions_required)));
        assertTrue(texts.contains(app.getString(R.string.loc_permission)));
    }

    @Test
    public void aGrantedLocationIsNoLongerAskedFor() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        List<String> texts = open();
        assertTrue(texts.contains(app.getString(R.string.mt_permissions_required)));
        assertFalse(texts.contains(app.getString(R.string.loc_permission)));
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
