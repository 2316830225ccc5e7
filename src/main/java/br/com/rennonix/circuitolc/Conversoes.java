package br.com.rennonix.circuitolc;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class Conversoes {
    public Double converteCapacitor(int origem, int destino, Double v){
        // converte capacitores em pico, nano, micro para Faraday ou vice-versa
        Double[] convert = {1.0, 0.000001, 0.000000001, 0.000000000001};
        // Indices: 0 farad, 1 micro, 2 nano, 3 pico. Index 0 is the base unit, so destino 0 gives
        // farad. Example: origem 2, destino 0, v 47 gives 47e-9 F. An index outside 0–3 throws
        // ArrayIndexOutOfBoundsException.
        return (v*convert[origem])/convert[destino];
    }

    public Double converteIndutor(int origem, int destino, Double v){
        // converte indutores em mH e uH para H ou vice-versa
        Double[] convert = {1.0, 0.001, 0.000001};
        // Indices: 0 henry, 1 milli, 2 micro. Example: origem 1, destino 0, v 10 gives 0.01 H.
        return (v*convert[origem])/convert[destino];
    }

    public Double converteFrequencia(int origem, int destino, Double v){
        // converte frequências Hz, KHz, MHz, GHz, para Hz ou vice-versa
        Double[] convert = {1.0, 1000.0, 1000000.0, 1000000000.0};
        // Here the factors are above 1, because the units are larger than Hz.
        // Example: origem 1, destino 0, v 2 gives 2000 Hz.
        return (v*convert[origem])/convert[destino];
    }

    private String formataValor2(Double n){
        DecimalFormat df = new DecimalFormat("########0.00");
        return (df.format(n));
    }

    public String formataValor(Double v, String s){
        // formata o número com o padrão informado e os símbolos do locale padrão
        // só usado na formatação final dos resultados dos cálculos
        Locale locale = Locale.getDefault();
        DecimalFormatSymbols simbolosBr = new DecimalFormatSymbols(locale);
        // The decimal separator follows the device locale. Under Brazilian Portuguese, 1.5 with
        // pattern "0.00" prints "1,50".
        DecimalFormat df = new DecimalFormat(s, simbolosBr);

        return(df.format(v));
    }

    /**
     * Any position outside 0–12 returns an empty string.
     */
    public String formataDecimais(int p){
        // escolher a quantidade de decimais do resultado com base no índice do spinner
        // só usado antes de formatar os valores a serem apresentados na tela para escolher a formatação
        String r = "";
        switch(p){
            case 0: r = "########0"; break;  // spinner item 0 = 0 decimais
            case 1: r = "########0.0"; break;  // spinner item 1 = 1 decimais
            case 2: r = "########0.00"; break;  // spinner item 2 = 2 decimais
            case 3: r = "########0.000"; break;  // spinner item 3 = 3 decimais
            case 4: r = "########0.0000"; break;  // spinner item 4 = 4 decimais
            case 5: r = "########0.00000"; break;  // spinner item 5 = 5 decimais
            case 6: r = "########0.000000"; break;  // spinner item 6 = 6 decimais (padrão)
            case 7: r = "########0.0000000"; break;  // spinner item 7 = 7 decimais
            case 8: r = "########0.00000000"; break;  // spinner item 8 = 8 decimais
            case 9: r = "########0.000000000"; break;  // spinner item 9 = 9 decimais
            case 10: r = "########0.0000000000"; break;  // spinner item 10 = 10 decimais
            case 11: r = "########0.00000000000"; break;  // spinner item 11 = 11 decimais
            case 12: r = "########0.000000000000"; break;  // spinner item 12 = 12 decimais
        }
        return r;
    }
}
