package impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;

public class EncryptionAPIsImplTest {

    private final EncryptionAPIsImpl api = new EncryptionAPIsImpl();

    /** The README command: Tesst decodes its card string and prints the card number and the token. */
    @Test
    public void tesstPrintsCardNumberAndToken() {
        // System.out is put back in finally, so a throwing main cannot leave later output going
        // into the buffer.
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        try {
            Tesst.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        String printed = buffer.toString();
        assertTrue(printed, printed.contains("cardNum is: 20160523277"));
        assertTrue(printed, printed.contains("token is: "));
    }

    /** A phone's imsi, masked with a random and coded with the time into card data, comes back. */
    @Test
    public void cardDataDecodesBackToTheImsi() {
        String imsi = "460001234567890";
        String random = api.generateRandom(imsi.length());
        String imsiAddRandom = api.generateIMSIRANDOM(imsi, random);
        String time = new SimpleDateFormat("yyMMddHHmmss").format(new Date());
        // Card data is the card number followed by the masked imsi, coded with a 12-digit
        // yyMMddHHmmss time.
        String cardData = "20160523277" + api.codingStringForNo(imsiAddRandom, time);
        assertEquals(imsiAddRandom, api.decodingStringforToken(cardData));
        // Unmasking needs the same random that masked it.
        assertEquals(imsi, api.decodingStringforISMI(api.decodingStringforNo(cardData), random));
    }
}
