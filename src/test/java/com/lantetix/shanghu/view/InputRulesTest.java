/*
 * Robolectric tests of three input helpers, each built on a plain view from the test application.
 * PhoneFormatWatcher spaces a phone number 3-4-4 and reports the bare digits, and ZKTextWatcher
 * keeps a discount between 2 and 10 with one decimal. MoneyView1 draws an amount as separate
 * pieces (prefix, yuan, dot, cents), which the test records by overriding Canvas.drawText.
 */
package com.lantetix.shanghu.view;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InputRulesTest {

    private EditText field() {
        return new EditText(RuntimeEnvironment.getApplication());
    }

    private static void type(EditText ed, String text) {
        for (char c : text.toCharArray()) {
            // Inserts one character at the cursor each time, so the watcher runs once per
            // keystroke instead of once for a whole setText.
            ed.getText().insert(ed.getSelectionEnd(), String.valueOf(c));
        }
    }

    @Test
    public void phoneNumberIsSpacedThreeFourFour() {
        EditText ed = field();
        final List<String> numbers = new ArrayList<>();
        ed.addTextChangedListener(new PhoneFormatWatcher(ed, new PhoneFormatWatcher.onC() {
            @Override
            public void onChange(String num) {
                numbers.add(num);
            }
        }));
        type(ed, "13912345678");
        assertEquals("139 1234 5678", ed.getText().toString());
        // The callback gets the digits without spaces.
        assertEquals("13912345678", numbers.get(numbers.size() - 1));
        // Deleting the last five characters, " 5678", leaves no trailing space.
        ed.getText().delete(ed.length() - 5, ed.length());
        assertEquals("139 1234", ed.getText().toString());
    }

    @Test
    public void discountIsKeptBetweenTwoAndTen() {
        EditText ed = field();
        ed.addTextChangedListener(new ZKTextWatcher(ed));
        ed.setText("85");
        // 85 is above 10 and becomes 10; 1 below 2 becomes 2; with "8.55" the second decimal is
        // dropped, leaving 8.5.
        assertEquals("10", ed.getText().toString());
        ed.setText("1");
        assertEquals("2", ed.getText().toString());
        ed.setText("8.5");
        assertEquals("8.5", ed.getText().toString());
        ed.setText("8.55");
        assertEquals("8.5", ed.getText().toString());
    }

    @Test
    public void moneyViewDrawsGroupedYuanAndCents() {
        MoneyView1 view = new MoneyView1(RuntimeEnvironment.getApplication());
        view.setGroupingUsed(true);
        view.setMoneyText("1234567.89");
        view.setPrefix("¥");
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        final List<String> drawn = new ArrayList<>();
        // The Canvas subclass records each string passed to drawText instead of painting it.
        view.draw(new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        // The prefix, the grouped yuan, the dot and the cents are drawn one by one, followed by an
        // empty string.
        assertEquals("[¥, 1,234,567, ., 89, ]", drawn.toString());

        view.setMoneyText("25");
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        drawn.clear();
        view.draw(new Canvas(Bitmap.createBitmap(400, 100, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                drawn.add(text);
            }
        });
        // The prefix set earlier is kept, and an amount with no cents draws them as "0".
        assertEquals("[¥, 25, ., 0, ]", drawn.toString());
    }
}
