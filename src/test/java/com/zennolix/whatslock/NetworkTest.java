/*
 * Unit tests, run without Android, of the response models' age rules, paging and error fields,
 * each built directly or parsed from JSON with Gson.
 */
package com.zennolix.whatslock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.zennolix.whatslock.network.BaseErrorResponse;
import com.zennolix.whatslock.network.BaseResponse;

import org.junit.Test;

public class NetworkTest {
    /**
     * One minute in milliseconds; the ages below are multiples of it.
     */
    private static final long MINUTE = 60 * 1000L;

    @Test
    public void responseAgesFromValidToReloadToExpired() {
        BaseResponse response = new BaseResponse();
        // At 7, 9 and 11 minutes old the response is fresh, then valid but due for reload, then
        // invalid, so the reload threshold lies between 7 and 9 minutes and expiry between 9 and
        // 11.
        response.mUpdateTime = System.currentTimeMillis() - 7 * MINUTE;
        assertTrue(response.isValid());
        assertFalse(response.needToReload());
        response.mUpdateTime = System.currentTimeMillis() - 9 * MINUTE;
        assertTrue(response.isValid());
        assertTrue(response.needToReload());
        response.mUpdateTime = System.currentTimeMillis() - 11 * MINUTE;
        assertFalse(response.isValid());
    }

    @Test
    public void nextPageStartsAtZeroWithoutAPage() {
        BaseResponse response = new BaseResponse();
        // Without scrolling data paging starts at 0; with start_point 20 and items 10 the next
        // page starts at 20 + 10 = 30.
        assertEquals(0, response.nextPage());
        response = new Gson().fromJson("{\"scrolling\":{\"start_point\":20,\"items\":10}}", BaseResponse.class);
        assertEquals(30, response.nextPage());
    }

    @Test
    public void errorGivesCodeAndReasonOnlyWhenPresent() {
        // An empty object has no error block, so the code falls back to 0 and the reason to an
        // empty string.
        BaseErrorResponse none = new Gson().fromJson("{}", BaseErrorResponse.class);
        assertFalse(none.hasError());
        assertEquals(0, none.getErrorCode());
        assertEquals("", none.getReason());
        BaseErrorResponse error = new Gson().fromJson(
                "{\"error\":{\"status_code\":404,\"message\":\"Not found\"}}", BaseErrorResponse.class);
        assertTrue(error.hasError());
        assertEquals(404, error.getErrorCode());
        assertEquals("Not found", error.getReason());
    }
}
