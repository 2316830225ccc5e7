/*
 * Robolectric tests that drive Tela1Activity for each edTx value. They open it with the extra,
 * pick unit indexes on sp1 to sp3, type values, click Calcular and compare txResult1. They also
 * cover choosing the unknown, clearing, sharing, going back and invalid input. The helpers idle
 * the main looper after changes so that posted work, such as spinner selection callbacks, runs
 * before assertions.
 */
package br.com.rennonix.circuitolc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Tela1ActivityTest {

    private Tela1Activity abre(String edTx) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Tela1Activity.class);
        intent.putExtra("edTx", edTx);
        Tela1Activity a = Robolectric.buildActivity(Tela1Activity.class, intent).setup().get();
        // Idling runs work posted during setup, so the screen is settled before a test touches it.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    // escolhe as unidades pelos índices dos spinners sp1, sp2 e sp3
    private void unidades(Tela1Activity a, int l, int c, int f) {
        a.sp1.setSelection(l);
        a.sp2.setSelection(c);
        a.sp3.setSelection(f);
        // Spinner selection callbacks are posted to the main looper, so without idling the
        // reaction to the new units would not yet have run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // digita os valores (null deixa o campo como está) e toca em Calcular
    private String calcula(Tela1Activity a, String l, String c, String f) {
        if (l != null) a.edL.setText(l);
        if (c != null) a.edC.setText(c);
        if (f != null) a.edF.setText(f);
        a.btCalcular.performClick();
        return a.txResult1.getText().toString();
    }

    @Test
    public void calculaFDeLeC() {
        String[] edTx = {"1", "2"};
        int[] titulos = {R.string.bt01, R.string.bt02};
        int[] figuras = {R.drawable.fig1, R.drawable.fig2};
        for (int i = 0; i < edTx.length; i++) {
            Tela1Activity a = abre(edTx[i]);
            assertEquals(a.getString(titulos[i]), a.txTitulo.getText().toString());
            assertEquals(figuras[i], shadowOf(a.img1.getDrawable()).getCreatedFromResId());
            assertTrue(a.rb3.isChecked());
            // Indexes 1, 1, 0 are mH, uF and Hz. The expected value matches 6.2832 as 2π:
            // 1/(6.2832·√(0.01·1e-6)) = 1591.545709 Hz at six decimals.
            unidades(a, 1, 1, 0);
            assertEquals("L= 10 mH\nC= 1 uF\nF= 1591.545709 Hz\n", calcula(a, "10", "1", null));
        }
    }

    @Test
    public void calculaLDeCeF() {
        Tela1Activity a = abre("1");
        a.rb1.performClick();
        unidades(a, 0, 1, 1);
        // Indexes 0, 1, 1 are H, uF and KHz: 1/((6.2832·1000)²·1e-6) ≈ 0.025330, shown in H
        // because sp1 is at index 0.
        assertEquals("L= 0.025330 H\nC= 1 uF\nF= 1 KHz\n", calcula(a, null, "1", "1"));
    }

    @Test
    public void calculaCDeLeF() {
        Tela1Activity a = abre("2");
        a.rb2.performClick();
        unidades(a, 1, 0, 1);
        // 1/((6.2832·1000)²·0.01) ≈ 2.533e-6 F, which at six decimals in the base unit rounds to
        // 0.000003.
        assertEquals("L= 10 mH\nC= 0.000003 F\nF= 1 KHz\n", calcula(a, "10", null, "1"));
    }

    @Test
    public void calculaXL() {
        Tela1Activity a = abre("3");
        assertEquals(a.getString(R.string.bt03a), a.txTitulo.getText().toString());
        assertEquals(R.drawable.fig3, shadowOf(a.img1.getDrawable()).getCreatedFromResId());
        // With edTx "3" only L and F are inputs, so the C row, its spinner and the unknown
        // selector must be hidden. assertNotEquals accepts either INVISIBLE or GONE.
        for (View v : new View[]{a.txC, a.edC, a.sp2, a.rgTipo, a.txSelect}) {
            assertNotEquals(View.VISIBLE, v.getVisibility());
        }
        unidades(a, 1, 0, 1);
        // XL = 6.2832·1000·0.01 = 62.832 Ω, printed with six decimals.
        assertEquals("L= 10 mH\nF= 1 KHz\nXL= 62.832000 Ω\n", calcula(a, "10", null, "1"));
    }

    @Test
    public void calculaXC() {
        Tela1Activity a = abre("4");
        assertEquals(a.getString(R.string.bt04a), a.txTitulo.getText().toString());
        assertEquals(R.drawable.fig4, shadowOf(a.img1.getDrawable()).getCreatedFromResId());
        for (View v : new View[]{a.txL, a.edL, a.sp1, a.rgTipo, a.txSelect}) {
            assertNotEquals(View.VISIBLE, v.getVisibility());
        }
        unidades(a, 0, 1, 1);
        // XC = 1/(6.2832·1000·1e-6) ≈ 159.154571 Ω.
        assertEquals("C= 1 uF\nF= 1 KHz\nXC= 159.154571 Ω\n", calcula(a, null, "1", "1"));
    }

    @Test
    public void escolherAIncognita() {
        Tela1Activity a = abre("1");
        // A result is produced first so the test can show that choosing a new unknown clears it.
        // The chosen field then shows "?", is disabled and has its spinner hidden, while the
        // former unknown F becomes an empty editable input.
        assertFalse(calcula(a, "1", "1", null).isEmpty());
        a.rb1.performClick();
        assertEquals("", a.txResult1.getText().toString());
        assertFalse(a.edL.isEnabled());
        assertEquals("?", a.edL.getText().toString());
        assertEquals(View.INVISIBLE, a.sp1.getVisibility());
        assertTrue(a.edF.isEnabled());
        assertEquals("", a.edF.getText().toString());
        assertEquals(View.VISIBLE, a.sp3.getVisibility());
    }

    @Test
    public void unidadesETrocaLimpaOResultado() {
        Tela1Activity a = abre("1");
        String[][] itens = {{"H", "mH", "uH"}, {"F", "uF", "nF", "pF"}, {"Hz", "KHz", "MHz", "GHz"}};
        Spinner[] spinners = {a.sp1, a.sp2, a.sp3};
        for (int s = 0; s < spinners.length; s++) {
            // Items are checked by position because units are selected and converted by these
            // indexes.
            assertEquals(itens[s].length, spinners[s].getAdapter().getCount());
            for (int i = 0; i < itens[s].length; i++) {
                assertEquals(itens[s][i], spinners[s].getAdapter().getItem(i).toString());
            }
        }
        assertFalse(calcula(a, "1", "1", null).isEmpty());
        // Changing units after a calculation must empty txResult1, so no result stays next to
        // units it was not computed with.
        unidades(a, 1, 0, 0);
        assertEquals("", a.txResult1.getText().toString());
    }

    @Test
    public void casasDecimaisRecalculam() {
        Tela1Activity a = abre("3");
        // The decimals spinner starts at position 6, which gives the six-decimal output expected
        // elsewhere. Opening with empty fields must show no toast.
        assertEquals(6, a.sp4.getSelectedItemPosition());
        assertEquals(0, ShadowToast.shownToastCount()); // abrir a tela não calcula com os campos vazios
        unidades(a, 1, 0, 1);
        calcula(a, "10", null, "1");
        // After idling, moving sp4 to position 2 recomputes from the current inputs and gives
        // 62.83 without another click on Calcular.
        a.sp4.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("L= 10 mH\nF= 1 KHz\nXL= 62.83 Ω\n", a.txResult1.getText().toString());
    }

    @Test
    public void limparVoltaACalcularF() {
        Tela1Activity a = abre("1");
        a.rb1.performClick();
        assertFalse(calcula(a, null, "1", "1").isEmpty());
        // Limpar returns to the default unknown F: both inputs are empty, F shows "?" and is
        // disabled, and rb3 is checked again.
        a.btLimpar.performClick();
        assertEquals("", a.txResult1.getText().toString());
        assertTrue(a.rb3.isChecked());
        assertEquals("", a.edL.getText().toString());
        assertEquals("", a.edC.getText().toString());
        assertEquals("?", a.edF.getText().toString());
        assertFalse(a.edF.isEnabled());
    }

    @Test
    public void compartilhar() {
        Tela1Activity a = abre("3");
        // C is left as null because edTx "3" hides it, and the shared text must embed this exact
        // result.
        String resultado = calcula(a, "1", null, "1");
        a.btShared.performClick();
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(a.getString(R.string.shared), chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent envio = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, envio.getAction());
        assertEquals("text/plain", envio.getType());
        assertEquals(a.getString(R.string.txshared1), envio.getStringExtra(Intent.EXTRA_SUBJECT));
        // The body is the screen's button title, the result, then fixed strings separated by a
        // dashed rule, so any change to this layout breaks the assertion.
        assertEquals(a.getString(R.string.bt03) + "\n" + resultado + "\n\n" + a.getString(R.string.txshared2)
                        + "\n\n----------------------------------\n\n" + a.getString(R.string.txshared3),
                envio.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void voltarSaiDaTela() {
        Tela1Activity a = abre("4");
        a.btVoltar.performClick();
        assertTrue(a.isFinishing());
        // Voltar only finishes the activity and starts nothing else.
        assertEquals(null, shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void entradaInvalidaMostraMsg4() {
        Tela1Activity a = abre("1");
        // Each invalid L (empty, "?" and non-numeric) must clear a previous result and add exactly
        // one msg4 toast. A fresh valid calculation before each case shows that the clearing
        // happened.
        for (String invalido : new String[]{"", "?", "abc"}) {
            assertFalse(calcula(a, "1", "1", null).isEmpty());
            int antes = ShadowToast.shownToastCount();
            assertEquals("", calcula(a, invalido, "1", null));
            assertEquals(antes + 1, ShadowToast.shownToastCount());
            assertEquals(a.getString(R.string.msg4), ShadowToast.getTextOfLatestToast());
        }
    }
}
