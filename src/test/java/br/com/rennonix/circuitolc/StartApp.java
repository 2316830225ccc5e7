/*
 * Launches the app's launcher activity in Robolectric and clicks each child of the first content
 * view as a Button. For each click it opens the activity the click requested and prints its title,
 * the labels left visible and any toast that appeared. abre builds an activity from any intent
 * naming an explicit component, so it serves both the launcher screen and each target.
 */
package br.com.rennonix.circuitolc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Inicia o app no Robolectric como um aparelho faria (intent MAIN/LAUNCHER), toca em cada botão da tela
 * inicial, abre a tela que cada toque pediu e imprime o que ela mostra. Não afirma nada:
 * mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private Activity abre(Intent intent) throws Exception {
        // The intent must name an explicit component; asSubclass throws if that class is not an
        // Activity.
        Class<? extends Activity> tela = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(tela, intent).setup().get();
    }

    @Test
    public void inicia() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Activity inicio = abre(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        // The layout root must be a ViewGroup whose direct children are all Buttons, or the Button
        // casts below throw ClassCastException.
        ViewGroup botoes = (ViewGroup) ((ViewGroup) inicio.findViewById(android.R.id.content)).getChildAt(0);
        System.out.println(inicio.getClass().getSimpleName() + " (" + inicio.getTitle() + ")");
        for (int i = 0; i < botoes.getChildCount(); i++) {
            System.out.println("  [" + ((Button) botoes.getChildAt(i)).getText() + "]");
        }
        for (int i = 0; i < botoes.getChildCount(); i++) {
            Button botao = (Button) botoes.getChildAt(i);
            botao.performClick();
            Intent intent = shadowOf(inicio).getNextStartedActivity();
            // The toast count is taken before the target opens, so a toast shown during its start
            // is caught below as a rise in the count.
            int avisos = ShadowToast.shownToastCount();
            Activity tela = abre(intent);
            System.out.println("\ntoque em [" + botao.getText() + "] -> " + tela.getClass().getSimpleName()
                    + " edTx=" + intent.getStringExtra("edTx"));
            System.out.println("  " + ((TextView) tela.findViewById(R.id.txTitulo)).getText());
            // Only labels the target leaves visible are printed, since some calculations hide the
            // inputs they do not use.
            for (int id : new int[]{R.id.txSelect, R.id.txL, R.id.txC, R.id.txF}) {
                TextView rotulo = tela.findViewById(id);
                if (rotulo.getVisibility() == View.VISIBLE) {
                    System.out.println("  " + rotulo.getText());
                }
            }
            if (ShadowToast.shownToastCount() > avisos) {
                System.out.println("  aviso: " + ShadowToast.getTextOfLatestToast());
            }
        }
    }
}
