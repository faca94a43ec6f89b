/*
 * Launches the main screen and waits until the categories, the goods list and the first goods
 * picture have loaded. It then draws the whole window into a bitmap and writes it as a PNG. Native
 * graphics mode makes the drawn bitmap hold real pixels.
 */
package com.proj.change;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.proj.change.act.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.Callable;

import static org.junit.Assert.assertTrue;

/**
 * The start: the app from its launcher activity with the backend stand-in running. The home tab
 * shows the stand-in's categories and goods; a screenshot of it goes to target/screens/start.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h900dp")
public class StartTest extends AppTest {

    @Test
    public void homeShowsCategoriesAndGoods() throws Exception {
        final MainActivity main = launch();
        final LinearLayout strip = (LinearLayout) main.findViewById(R.id.radioGroup);
        waitFor("categories and goods", new Callable<Boolean>() {
            public Boolean call() {
                // Tab content sits in the fragment at realtabcontent; its second child is taken as
                // the goods page, and each guard returns false until the page, its list and
                // adapter exist.
                java.util.List<android.support.v4.app.Fragment> pages = main.getSupportFragmentManager()
                        .findFragmentById(R.id.realtabcontent).getChildFragmentManager().getFragments();
                View page = pages.size() < 2 ? null : pages.get(1).getView();
                RecyclerView list = page == null ? null : (RecyclerView) page.findViewById(R.id.recyclerView);
                // More than one category in the strip and more than three goods count as loaded.
                return strip.getChildCount() > 1 && list != null && list.getAdapter() != null
                        && list.getAdapter().getItemCount() > 3;
            }
        });
        // Pictures load on the image loader's own threads.
        waitFor("pictures", new Callable<Boolean>() {
            public Boolean call() {
                View img = main.findViewById(R.id.goodsImg1);
                return img != null && ((android.widget.ImageView) img).getDrawable() != null;
            }
        });
        View decor = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, set by the screen qualifiers.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // Fails if the folder neither exists nor can be made.
        assertTrue(dir.isDirectory() || dir.mkdirs());
        FileOutputStream out = new FileOutputStream(new File(dir, "start.png"));
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } finally {
            // Closed even if compress throws.
            out.close();
        }
    }
}
