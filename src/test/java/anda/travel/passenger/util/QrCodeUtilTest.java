/*
 * Round trip: QrCodeUtil renders the text at size 300, and QrCodes.decode must give back the same
 * string, Chinese characters included.
 */
package anda.travel.passenger.util;

import static org.junit.Assert.assertEquals;

import anda.travel.passenger.QrCodes;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QrCodeUtilTest {

    @Test
    public void qrCodeDecodesBackToItsContent() throws Exception {
        String content = "https://example.com/invite?code=邀请123";
        assertEquals(content, QrCodes.decode(QrCodeUtil.createQrCodeWithSize(content, 300)));
    }
}
