/*
 * Plain JVM tests for Conversoes that cover three things: unit conversion by spinner index,
 * decimal patterns built from a spinner position, and number formatting that depends on the
 * locale.
 */
package br.com.rennonix.circuitolc;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class ConversoesTest {

    private final Conversoes conv = new Conversoes();

    @Test
    public void converteUnidadesPeloIndice() {
        // Arguments read (from index, to index, value), using the lists H/mH/uH, F/uF/nF/pF and
        // Hz/KHz/MHz/GHz. So 10 mH is 0.01 H, 47 nF is 47e-9 F, and 3000 MHz is 3 GHz.
        assertEquals(0.01, conv.converteIndutor(1, 0, 10.0), 1e-15);
        assertEquals(10.0, conv.converteIndutor(0, 2, 0.00001), 1e-9);
        assertEquals(47e-9, conv.converteCapacitor(2, 0, 47.0), 1e-20);
        assertEquals(1000.0, conv.converteCapacitor(3, 2, 1000000.0), 1e-9);
        assertEquals(2000.0, conv.converteFrequencia(1, 0, 2.0), 1e-9);
        assertEquals(3.0, conv.converteFrequencia(2, 3, 3000.0), 1e-12);
    }

    @Test
    public void formataDecimaisDaPosicaoDoSpinner() {
        // The pattern for position p must carry exactly p digits after the point, and none when it
        // has no point. Positions outside 0 to 12 give an empty string.
        for (int p = 0; p <= 12; p++) {
            String padrao = conv.formataDecimais(p);
            int ponto = padrao.indexOf('.');
            assertEquals(p, ponto < 0 ? 0 : padrao.length() - ponto - 1);
        }
        assertEquals("", conv.formataDecimais(13));
        assertEquals("", conv.formataDecimais(-1));
    }

    @Test
    public void formataValorComOSeparadorDoLocale() {
        // formataValor follows the default locale's decimal separator, so pt-BR is set here and
        // the previous default is restored in finally.
        Locale antes = Locale.getDefault();
        try {
            Locale.setDefault(new Locale("pt", "BR"));
            assertEquals("1,50", conv.formataValor(1.5, "0.00"));
            // Six decimals round 1591.5457091 down to 1591,545709.
            assertEquals("1591,545709", conv.formataValor(1591.5457091, conv.formataDecimais(6)));
        } finally {
            Locale.setDefault(antes);
        }
    }
}
