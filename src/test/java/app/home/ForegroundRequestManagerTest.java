package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/**
 * The home screen's request results: each ends the foreground request first, code 35 is held back
 * from the results and is the one error passed on, and nothing reaches a detached screen.
 */
public class ForegroundRequestManagerTest {

    private final List<String> heard = new ArrayList<>();

    private ForegroundRequestManager attached() {
        ForegroundRequestManager manager = new ForegroundRequestManager();
        manager.view = (tag, status, data) -> heard.add(tag + ":" + status + ":" + data);
        return manager;
    }

    @Test
    public void aResultEndsTheForegroundRequestThenReachesTheScreenUnderItsTag() {
        attached().onResult(119, "counts", "BACKGROUND_REQUEST");
        assertEquals(List.of("FOREGROUND_REQUEST:1:null", "BACKGROUND_REQUEST:0:counts"), heard);
    }

    @Test
    public void code35IsHeldBackFromResultsAndIsTheOneErrorPassedOn() {
        ForegroundRequestManager manager = attached();
        manager.onResult(35, "ignored", "FOREGROUND_REQUEST");
        assertEquals(List.of("FOREGROUND_REQUEST:1:null"), heard);

        heard.clear();
        manager.onError(35, "update");
        assertEquals(List.of("FOREGROUND_REQUEST:1:null", "FOREGROUND_REQUEST:3:update"), heard);

        heard.clear();
        manager.onError(7, "failure");
        assertEquals(List.of("FOREGROUND_REQUEST:1:null"), heard);
    }

    @Test
    public void aDetachedScreenHearsNothing() {
        ForegroundRequestManager manager = attached();
        manager.view = null;
        manager.onResult(119, "counts", "FOREGROUND_REQUEST");
        manager.onError(35, "update");
        assertTrue(heard.isEmpty());
    }
}
