package br.com.rennonix.circuitolc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

/**
 * One screen serves four calculations, chosen by the "edTx" extra. "1" and "2" solve the LC
 * relation for L, C or F. "3" computes inductive reactance and "4" capacitive reactance. init,
 * Limpar and montaShared read the extra with no guard, so the activity needs it to be present.
 */
public class Tela1Activity extends AppCompatActivity {

    private AdView mAdView;
    private InterstitialAd mInterstitialAd;

    // Componentes da tela
    EditText edL, edC, edF;
    TextView txTitulo, txC, txL, txF, txSelect, txResult1;
    Button btCalcular, btLimpar;
    ImageButton btVoltar, btShared;
    ImageView img1, img2;
    RadioGroup rgTipo;
    RadioButton rb1, rb2, rb3;
    Spinner sp1, sp2, sp3, sp4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tela1);

        /**INÍCIO DO CÓDIGO DE ADMOB PARA A TELA**/
        MobileAds.initialize(this, "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");

        // The banner and the interstitial are requested once per creation. The interstitial is
        // used only when leaving through btVoltar.
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
        AdRequest request = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(request);

        /**FIM DO CÓDIGO DE ADMOB**/

        edL = findViewById(R.id.edL);
        edC = findViewById(R.id.edC);
        edF = findViewById(R.id.edF);

        txC = findViewById(R.id.txC);
        txL = findViewById(R.id.txL);
        txF = findViewById(R.id.txF);

        img1 = findViewById(R.id.img1);

        txTitulo = findViewById(R.id.txTitulo);
        txSelect = findViewById(R.id.txSelect);
        txResult1 = findViewById(R.id.txResult1);

        btCalcular = findViewById(R.id.btCalcular);
        btLimpar = findViewById(R.id.btLimpar);


        btVoltar = findViewById(R.id.btVoltar);
        btShared = findViewById(R.id.btShared);

        rgTipo = findViewById(R.id.rgTipo);
        rb1 = findViewById(R.id.rb1);
        rb2 = findViewById(R.id.rb2);
        rb3 = findViewById(R.id.rb3);

        sp1 = findViewById(R.id.sp1);
        sp2 = findViewById(R.id.sp2);
        sp3 = findViewById(R.id.sp3);
        sp4 = findViewById(R.id.sp4);

        // CALCULAR
        btCalcular.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                calcular();
            }
        });

        btLimpar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Limpar();
            }
        });

        // VOLTAR
        btVoltar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Limpar();
                // The interstitial is shown only if it finished loading. finish() runs either way,
                // so leaving the screen never waits on an ad.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                finish();
            }
        });

        // Botão compartilhar
        btShared.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                // The flag keeps the chooser from staying in this task after the task is reset.
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

                shareIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.txshared1));
                // The shared text uses whatever txResult1 shows now, which is empty before a
                // successful calculation.
                shareIntent.putExtra(Intent.EXTRA_TEXT, montaShared());

                startActivity(Intent.createChooser(shareIntent, getString(R.string.shared)));
            }
        });

        // Button Select
        rgTipo.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            // Every switch of the unknown clears the result. The unknown's field is disabled and
            // set to "?". Focus moves to the first field still to be typed.
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                txResult1.setText("");
                if(rb1.isChecked()==true) {
                    setEditText("0", "1", "1");
                    edC.requestFocus();
                }
                if(rb2.isChecked()==true) {
                    setEditText("1", "0", "1");
                    edL.requestFocus();
                }
                if(rb3.isChecked()==true) {
                    setEditText("1", "1", "0");
                    edL.requestFocus();
                }
            }
        });

        // The radio listener is already attached here, so rb3.setChecked inside init can run it as
        // well.
        init();
    }

    // *************************************************************************
    // Configura o layout conforme o valor de edTx (1 a 4)
    public void init(){
        String s;
         s = getIntent().getExtras().getString("edTx");

        // The default is to solve for F, with L and C as inputs.
        rb3.setChecked(true);
        setEditText("1","1","0");
        spinner1(R.array.indutor);
        spinner2(R.array.capacitor);
        spinner3(R.array.frequencia);
        spinner4(R.array.decimais);
        // Position 6 maps to six decimals in formataDecimais.
        sp4.setSelection(6); // valor default: 6 casas decimais

        if (s.equals("1")){
            txTitulo.setText(getResources().getString(R.string.bt01));
            img1.setImageResource(R.drawable.fig1);
        }

        if (s.equals("2")){
            txTitulo.setText(getResources().getString(R.string.bt02));
            img1.setImageResource(R.drawable.fig2);
        }
        if (s.equals("3")){
            txTitulo.setText(getResources().getString(R.string.bt03a));
            img1.setImageResource(R.drawable.fig3);
            txC.setVisibility(View.GONE);
            edC.setVisibility(View.GONE);
            sp2.setVisibility(View.GONE);
            rgTipo.setVisibility(View.GONE);
            txSelect.setVisibility(View.GONE);
            // With the radio group hidden, calcular picks the mode 3 branch by edTx alone.
            setEditText("1","0","1"); // Habilita o campo vazio para informar o valor de L
        }
        if (s.equals("4")){
            txTitulo.setText(getResources().getString(R.string.bt04a));
            img1.setImageResource(R.drawable.fig4);
            txL.setVisibility(View.GONE);
            edL.setVisibility(View.GONE);
            sp1.setVisibility(View.GONE);
            rgTipo.setVisibility(View.GONE);
            txSelect.setVisibility(View.GONE);
            setEditText("0","1","1"); // Habilita o campo vazio para informar o valor de C
        }
    }

    // *************************************************************************
    // habilita e desabilita os campos de textos dos valores conforme o tipo de cálculo
    // "0" desabilita e "1" habilita o campo de L, C ou F
    public void setEditText(String l, String c, String f){
        // The "0" checks run before the "1" checks. A flag other than "0" or "1" leaves that field
        // unchanged. The unknown's spinner is made INVISIBLE, keeping its space, unlike the GONE
        // used in init.
        if (l.equals("0") == true){edL.setEnabled(false); edL.setText("?"); sp1.setVisibility(View.INVISIBLE);}
        if (c.equals("0") == true){edC.setEnabled(false); edC.setText("?"); sp2.setVisibility(View.INVISIBLE);}
        if (f.equals("0") == true){edF.setEnabled(false); edF.setText("?"); sp3.setVisibility(View.INVISIBLE);}
        if (l.equals("1") == true){edL.setEnabled(true); edL.setText(""); sp1.setVisibility(View.VISIBLE);}
        if (c.equals("1") == true){edC.setEnabled(true); edC.setText(""); sp2.setVisibility(View.VISIBLE);}
        if (f.equals("1") == true){edF.setEnabled(true); edF.setText(""); sp3.setVisibility(View.VISIBLE);}
    }

    // *************************************************************************
    // define a unidade da variável Indutor
    public void spinner1(int a){
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, a, R.layout.spinner_item);
        sp1.setAdapter(adapter);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sp1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
                                          @Override
                                          public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l){
                                              // Any unit change clears the result, so it never
                                              // shows a value computed with other units.
                                              txResult1.setText("");
                                          }
                                          @Override
                                          public void onNothingSelected(AdapterView<?> adapterView){
                                          }
                                      }
        );
    }

    // _________________________________________________________________________
    // define a unidade da variável Capacitor
    public void spinner2(int a){
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, a, R.layout.spinner_item);
        sp2.setAdapter(adapter);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sp2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
                                          @Override
                                          public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l){
                                              txResult1.setText("");
                                          }
                                          @Override
                                          public void onNothingSelected(AdapterView<?> adapterView){
                                          }
                                      }
        );
    }

    // _________________________________________________________________________
    // define a unidade da variável Frequencia
    public void spinner3(int a){
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, a, R.layout.spinner_item);
        sp3.setAdapter(adapter);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sp3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
                                          @Override
                                          public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l){
                                              txResult1.setText("");
                                          }
                                          @Override
                                          public void onNothingSelected(AdapterView<?> adapterView){
                                          }
                                      }
        );
    }

    // _________________________________________________________________________
    // define a quantidade de casas decimais do resultado
    public void spinner4(int a){
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                this, a, R.layout.spinner_item);
        sp4.setAdapter(adapter);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        sp4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
                                          // The first report is the initial selection, made by the
                                          // layout before anything is typed, not by the user.
                                          int anterior = AdapterView.INVALID_POSITION;
                                          @Override
                                          public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l){
                                              // Changing the precision recalculates at once
                                              // instead of only clearing.
                                              if (anterior != AdapterView.INVALID_POSITION && anterior != i) {
                                                  txResult1.setText("");
                                                  calcular(); // sempre que o spinner for acionado é recalcular
                                              }
                                              anterior = i;
                                          }
                                          @Override
                                          public void onNothingSelected(AdapterView<?> adapterView){
                                          }
                                      }
        );
    }


    // *************************************************************************
    // Limpa os campos de texto e o resultado, voltando ao estado inicial
    protected void Limpar(){
        String s;
        s = getIntent().getExtras().getString("edTx");

        // Modes 1 and 2 return to solving for F. setEditText puts "?" back into edF after it was
        // emptied above. If rb3 was not yet checked, setChecked also runs the radio listener.
        if(s.equals("1") || s.equals("2")) {
            txResult1.setText("");
            edL.setText("");
            edF.setText("");
            edC.setText("");
            setEditText("1", "1", "0");
            rb3.setChecked(true);
            edL.requestFocus();
        }
        // Modes 3 and 4 keep the enabled and visible state set by init and only empty the texts.
        if(s.equals("3") || s.equals("4")) {
            txResult1.setText("");
            edL.setText("");
            edF.setText("");
            edC.setText("");
        }
    }

    // *************************************************************************
    // CALCULOS DE L, C e F
    // Calcula o valor da variável L, C ou F, conforme o valor de edTx
    public void calcular(){
        // Any failure while parsing or computing lands in the catch and shows msg4. This covers an
        // empty field, the "?" placeholder or malformed text. The catch also covers a missing edTx
        // extra.
        try {
            String s;
            s = getIntent().getExtras().getString("edTx");
            Conversoes conv = new Conversoes();

            // The result is cleared before parsing, so a failed calculation leaves no stale result
            // on screen.
            txResult1.setText("");

            Double c1, l1, f1;
            Double L, C;
            c1 = 0.0;
            l1 = 0.0;
            f1 = 0.0;
            L = 0.0;
            C = 0.0;
            String s1, f1m, c1m, l1m, L1m, C1m, f1Hz;

            f1m = "";
            c1m = "";
            l1m = "";
            L1m = "";
            C1m = "";
            f1Hz = "";
            s1 = "";

            // In modes 1 and 2 the checked radio button names the unknown: rb1 solves L, rb2
            // solves C, rb3 solves F. The group lets only one be checked, so only one branch runs.
            if (s.equals("1") || s.equals("2")) {
                // Botao L = 1
                if (rb1.isChecked() == true) {
                    C = Double.parseDouble(edC.getText().toString()); // pega o valor informado em C
                    C = conv.converteCapacitor(sp2.getSelectedItemPosition(), 0, C); // Converte para FARADAY
                    f1 = Double.parseDouble(edF.getText().toString()); // pega o valor informado em F
                    f1 = conv.converteFrequencia(sp3.getSelectedItemPosition(), 0, f1); // Converte para Hertz
                    c1m = sp2.getSelectedItem().toString(); // recebe a unidade de C
                    f1m = sp3.getSelectedItem().toString(); // recebe a unidade de F
                    Double raiz_C = Math.sqrt(C);
                    // Solves f = 1/(2π√(LC)) for L, giving L = 1/((2πf)²C). Example: C = 1e-6 F
                    // and f = 1000 Hz give 6283.2 × 0.001 = 6.2832, so cc ≈ 0.15915 and L ≈
                    // 0.02533 H.
                    Double cc = (1 / (f1 * 6.2832 * raiz_C));
                    L = (cc * cc);
                    // The computed value is always shown in the base unit, H here. The two given
                    // values are echoed exactly as typed, with their spinner units.
                    l1m = "H";
                    // formata L com as casas decimais escolhidas
                    s1 = conv.formataDecimais(sp4.getSelectedItemPosition());
                    L1m = conv.formataValor(L, s1);
                    C1m = edC.getText().toString();
                    f1Hz = edF.getText().toString();
                }
                // Botao C = 2
                if (rb2.isChecked() == true) {
                    l1 = Double.parseDouble(edL.getText().toString()); // pega o valor informado em L
                    l1 = conv.converteIndutor(sp1.getSelectedItemPosition(), 0, l1); // Converte para Henry
                    f1 = Double.parseDouble(edF.getText().toString()); // pega o valor informado em F
                    f1 = conv.converteFrequencia(sp3.getSelectedItemPosition(), 0, f1); // Converte para Hertz
                    l1m = sp1.getSelectedItem().toString(); // recebe a unidade de L
                    f1m = sp3.getSelectedItem().toString(); // recebe a unidade de F
                    Double raiz_L = Math.sqrt(l1);
                    // C = 1/((2πf)²L). Example: L = 0.01 H and f = 1000 Hz give cc ≈ 0.0015915 and
                    // C ≈ 2.533e-6 F, which prints as 0.000003 at the default 6 decimals.
                    Double cc = (1 / (f1 * 6.2832 * raiz_L));
                    C = (cc * cc);
                    c1m = "F";
                    // formata C com as casas decimais escolhidas
                    s1 = conv.formataDecimais(sp4.getSelectedItemPosition());
                    L1m = edL.getText().toString();
                    C1m = conv.formataValor(C, s1);
                    f1Hz = edF.getText().toString();
                }
                // Botao F = 3
                if (rb3.isChecked() == true) {
                    l1 = Double.parseDouble(edL.getText().toString()); // pega o valor informado em L
                    l1 = conv.converteIndutor(sp1.getSelectedItemPosition(), 0, l1); // Converte para Henry
                    C = Double.parseDouble(edC.getText().toString()); // pega o valor informado em C
                    C = conv.converteCapacitor(sp2.getSelectedItemPosition(), 0, C); // Converte para Faraday
                    l1m = sp1.getSelectedItem().toString(); // recebe a unidade de L
                    c1m = sp2.getSelectedItem().toString(); // recebe a unidade de C

                    Double a = l1 * C;
                    Double b = Math.sqrt(a);
                    // 6.2832 is slightly above 2π (6.283185…), so results differ from exact values
                    // by a few parts per million.
                    Double rads = 6.2832; // 2 * 3.1416 (PI)
                    // Example: L = 0.01 H and C = 1e-6 F give LC = 1e-8 and √ = 1e-4, so f =
                    // 1/(6.2832e-4) ≈ 1591.5 Hz.
                    f1 = (1 / (b * rads));
                    // formata F com as casas decimais escolhidas
                    s1 = conv.formataDecimais(sp4.getSelectedItemPosition());
                    L1m = edL.getText().toString();
                    C1m = edC.getText().toString();
                    f1Hz = conv.formataValor(f1, s1);
                    f1m = "Hz";
                }
                // Agora exibe os resultado
                txResult1.setText(
                        getResources().getString(R.string.l) + "= " + L1m + " " + l1m + "\n" +
                                getResources().getString(R.string.c) + "= " + C1m + " " + c1m + "\n" +
                                getResources().getString(R.string.f) + "= " + f1Hz + " " + f1m + "\n"
                );
            }
            // Cálculo de XL por edTx=3
            if (s.equals("3")) {
                l1 = Double.parseDouble(edL.getText().toString()); // pega o valor informado em L
                l1 = conv.converteIndutor(sp1.getSelectedItemPosition(), 0, l1); // Converte para Henry
                f1 = Double.parseDouble(edF.getText().toString()); // pega o valor informado em F
                f1 = conv.converteFrequencia(sp3.getSelectedItemPosition(), 0, f1); // Converte para Hertz

                l1m = sp1.getSelectedItem().toString(); // recebe a unidade de L
                f1m = sp3.getSelectedItem().toString(); // recebe a unidade de F
                Double rads = 6.2832; // 2 * 3.1416 (PI)

                // Example: f = 1000 Hz and L = 0.01 H give XL = 62.832 Ω.
                Double XL_cal = (f1 * rads) * l1;
                // formata XL com as casas decimais escolhidas
                s1 = conv.formataDecimais(sp4.getSelectedItemPosition());
                L1m = edL.getText().toString(); // obtem o valor de L informado
                f1Hz = edF.getText().toString(); // obtem o valor de F informado
                // In this branch C1m carries the formatted XL, not a capacitance.
                C1m = conv.formataValor(XL_cal, s1);
                txResult1.setText(
                        getResources().getString(R.string.l) + "= " + L1m + " " + l1m + "\n" +
                                getResources().getString(R.string.f) + "= " + f1Hz + " " + f1m + "\n" +
                                getResources().getString(R.string.xl) + "= " + C1m + " " + "Ω" + "\n"
                );
            }
            // Cálculo de XC por edTx=4
            if (s.equals("4")) {
                C = Double.parseDouble(edC.getText().toString()); // pega o valor informado em C
                C = conv.converteCapacitor(sp2.getSelectedItemPosition(), 0, C); // Converte para FARADAY
                f1 = Double.parseDouble(edF.getText().toString()); // pega o valor informado em F
                f1 = conv.converteFrequencia(sp3.getSelectedItemPosition(), 0, f1); // Converte para Hertz

                c1m = sp2.getSelectedItem().toString(); // recebe a unidade de C
                f1m = sp3.getSelectedItem().toString(); // recebe a unidade de F
                Double rads = 6.2832; // 2 * 3.1416 (PI)

                // Example: f = 1000 Hz and C = 1e-6 F give XC = 1/0.0062832 ≈ 159.15 Ω. A zero
                // frequency or zero C yields Infinity, not an exception, so no error toast
                // appears.
                Double XC_cal = 1 / (f1 * rads * C);
                // formata XC com as casas decimais escolhidas
                s1 = conv.formataDecimais(sp4.getSelectedItemPosition());
                C1m = edC.getText().toString(); // obtem o valor de C informado
                f1Hz = edF.getText().toString(); // obtem o valor de F informado
                // In this branch L1m carries the formatted XC.
                L1m = conv.formataValor(XC_cal, s1);
                txResult1.setText(
                        getResources().getString(R.string.c) + "= " + C1m + " " + c1m + "\n" +
                                getResources().getString(R.string.f) + "= " + f1Hz + " " + f1m + "\n" +
                                getResources().getString(R.string.xc) + "= " + L1m + " " + "Ω" + "\n"
                );
            }
        }catch (Exception ex){

            String msg;
            msg = getResources().getString(R.string.msg4); // mensagem de erro
            Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
        }
    }

    // *************************************************************************
    // Monta a mensagem a ser compartilhada com base no tipo de cálculo
    public String montaShared(){
        String temp="";
        String f="";
        int z;
        String z1;
        z1 = getIntent().getExtras().getString("edTx");

        // Integer.valueOf throws NumberFormatException for non-numeric text. Values other than 1–4
        // leave the title empty.
        z = Integer.valueOf(z1);
        switch(z){
            case 1: temp = getString(R.string.bt01); break;
            case 2: temp = getString(R.string.bt02); break;
            // The shared titles for modes 3 and 4 use bt03 and bt04, while the screen title uses
            // bt03a and bt04a.
            case 3: temp = getString(R.string.bt03); break;
            case 4: temp = getString(R.string.bt04); break;
        }
        f = temp + "\n" +
                txResult1.getText().toString() + "\n\n" +
                getString(R.string.txshared2) + "\n\n" +
                "----------------------------------" + "\n\n" +
                getString(R.string.txshared3);

        return f;
    }

    // *************************************************************************
}
