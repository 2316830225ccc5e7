/*
 * Robolectric test that runs MainActivity through setup and then checks each of the four buttons.
 * Each label must match its string resource, and a click must queue a start of Tela1Activity with
 * edTx set to the button's 1-based position.
 */
package br.com.rennonix.circuitolc;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void cadaBotaoAbreSeuCalculo() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] botoes = {R.id.bt01, R.id.bt02, R.id.bt03, R.id.bt04};
        int[] textos = {R.string.bt01, R.string.bt02, R.string.bt03, R.string.bt04};
        for (int i = 0; i < botoes.length; i++) {
            Button b = a.findViewById(botoes[i]);
            assertEquals(a.getString(textos[i]), b.getText().toString());
            b.performClick();
            // getNextStartedActivity removes the recorded intent, so each pass sees only the
            // intent from its own click.
            Intent intent = shadowOf(a).getNextStartedActivity();
            assertEquals(Tela1Activity.class.getName(), intent.getComponent().getClassName());
            assertEquals(String.valueOf(i + 1), intent.getStringExtra("edTx"));
        }
    }
}
