/*
 * Start screen whose onCreate inflates the layout and then, in one loop over the four button ids,
 * attaches a click listener that starts Tela1Activity with a string extra naming that button's
 * position.
 */
package br.com.rennonix.circuitolc;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Tela inicial: cada botão abre a Tela1Activity com o cálculo escolhido no extra "edTx" ("1" a "4").
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        int[] botoes = {R.id.bt01, R.id.bt02, R.id.bt03, R.id.bt04};
        for (int i = 0; i < botoes.length; i++) {
            // A final local is made for each pass so that each listener captures its own value:
            // the third button (i = 2) sends "3". The loop index itself cannot be captured by the
            // anonymous class.
            final String edTx = String.valueOf(i + 1);
            findViewById(botoes[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MainActivity.this, Tela1Activity.class);
                    intent.putExtra("edTx", edTx);
                    startActivity(intent);
                }
            });
        }
    }
}
