/*
 * Robolectric tests that drive a Slider inside the main activity and check what its SliderLayout
 * shows. The slider helper sets up main, initializes a Slider with the activity's BA, adds its
 * layout to main's content and places it. The png helper writes a small image file for slides. The
 * tests then read the layout's pager, indicator and position, idling the main looper so that
 * posted work, such as a loaded image or an auto-cycle step, can run.
 */
package TelveLix.SliderLibrary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.daimajia.slider.library.R;
import com.daimajia.slider.library.SliderLayout;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import tta.mi.unicode.main;

@RunWith(RobolectricTestRunner.class)
public class SliderTest {
    /**
     * setup takes the activity through create, start and resume, so activityBA and the BALayout
     * that is content child 0 exist before the Slider is initialized and added.
     */
    private static Slider slider(int Top, int Left) {
        main m = Robolectric.buildActivity(main.class).setup().get();
        Slider s = new Slider();
        s.Initialize(m.activityBA, "Slider1");
        ((ViewGroup) m.<ViewGroup>findViewById(android.R.id.content).getChildAt(0)).addView(s.getObject());
        s.SetLayout(Top, Left, 300, 200);
        return s;
    }

    private static File png() throws Exception {
        File file = File.createTempFile("slide", ".png");
        // A new BufferedImage starts with every pixel zero, so the file holds an 8 by 8 black PNG.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", file);
        return file;
    }

    /** The image of the shown slide with that description, once it has one. */
    private static ImageView image(SliderLayout layout, String name) {
        // Only pages the pager currently holds as children are searched, so a slide outside them
        // also gives null.
        ViewGroup pager = layout.findViewById(R.id.daimajia_slider_viewpager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView description = pager.getChildAt(i).findViewById(R.id.description);
            ImageView image = pager.getChildAt(i).findViewById(R.id.daimajia_slider_image);
            // A page can exist before its image arrives, and the drawable check tells a loaded
            // slide from a waiting one.
            if (description.getText().toString().equals(name) && image.getDrawable() != null)
                return image;
        }
        return null;
    }

    @Test
    public void startBuildsUrlAndFileSlidesAndShowsTheFetchedImage() throws Exception {
        File file = png();
        byte[] png = Files.readAllBytes(file.toPath());
        // Port 0 lets the system pick a free loopback port, which is read back when the URL is
        // built.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/a.png", exchange -> {
            exchange.sendResponseHeaders(200, png.length);
            exchange.getResponseBody().write(png);
            exchange.close();
        });
        server.start();
        try {
            Slider s = slider(0, 0);
            s.AddSlide("web", "http://localhost:" + server.getAddress().getPort() + "/a.png");
            s.AddImageFile("disk", file.getPath());
            // Start is called twice, so the indicator count of 2 below holds only if the second
            // call adds no slides again.
            s.Start();
            s.Start();
            SliderLayout layout = s.getObject();
            assertEquals(2, layout.getPagerIndicator().getChildCount());
            Set<String> names = new HashSet<String>();
            // Jumping to each position without animation and collecting descriptions in a set
            // checks both slides, whatever their order.
            for (int i = 0; i < 2; i++) {
                layout.setCurrentPosition(i, false);
                names.add(layout.getCurrentSlider().getDescription());
            }
            assertEquals(Set.of("web", "disk"), names);
            // Polls up to 200 rounds, each advancing the looper 50 ms and sleeping 10 ms of real
            // time for the fetch from the local server.
            for (int i = 0; i < 200 && image(layout, "web") == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(10);
            }
            assertNotNull(image(layout, "web"));
        } finally {
            // Stopping in finally closes the server even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void transitionDelayPauseAndResumeDriveTheAutoCycle() throws Exception {
        File file = png();
        Slider s = slider(0, 0);
        s.AddImageFile("one", file.getPath());
        s.AddImageFile("two", file.getPath());
        s.AddImageFile("three", file.getPath());
        s.SetTransition(Slider.SLIDER_TRANSITION_Fade);
        s.Delay = 500;
        s.Start();
        s.Pause();
        int position = s.getObject().getCurrentPosition();
        // Unpaused, the cycle would move once after 1 second and then every 500 ms.
        Thread.sleep(1300);
        // Runs whatever the 1300 ms of real time made due, and the paused slider must still be at
        // the recorded position.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(position, s.getObject().getCurrentPosition());
        s.Resume();
        for (int i = 0; i < 100 && s.getObject().getCurrentPosition() == position; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // The step wraps around, so from position 2 the next is (2 + 1) % 3 = 0.
        assertEquals((position + 1) % 3, s.getObject().getCurrentPosition());
    }

    @Test
    public void setLayoutTakesTopFirst() {
        // Passes 10 first and 20 second to Slider.SetLayout, and the test expects top 10 and left
        // 20.
        Slider s = slider(10, 20);
        // Idling lets the pending layout pass run, so getLeft and getTop reflect the new params.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, s.getObject().getLeft());
        assertEquals(10, s.getObject().getTop());
    }
}
