/*
 * Tests for the dictionary MIDlet, run inside MicroEmulator's headless host. Before each test,
 * start() boots the MIDlet and waits for the splash canvas. The tests then move through screens by
 * firing commands by label and polling the display until the expected screen type is current. The
 * MIDlet instance captured at start-up is also called directly, to check lookup against the
 * bundled word files and to check the transliterator.
 */
package valledor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts the MIDlet in MicroEmulator's headless host, as the emulator does, and fires commands
 * through the current displayable's command listener.
 */
public class DictionaryTest
{
    /**
     * Set once per test in start(). It is used both for direct lookup calls and as the identity
     * that waitForExit watches disappear.
     */
    private dictionary midlet;
    private Display display;

    @Before
    public void start( ) throws Exception
    {
        // The next line takes the MIDlet from MIDletBridge, so it expects the launch to have
        // registered it as the current MIDlet by the time main returns.
        Headless.main(new String[] {"--usesystemclassloader", "valledor.dictionary"});
        midlet = (dictionary) MIDletBridge.getCurrentMIDlet( );
        display = Display.getDisplay(midlet);
        // Every test begins on the splash canvas; the splash test casts the current displayable to
        // SplashCanvas without checking its type.
        waitFor(SplashCanvas.class);
    }

    private Displayable waitFor(Class type) throws InterruptedException
    {
        // Polls at most 100 times at 50 ms, about five seconds. The assertion after the loop turns
        // a timeout into a test failure instead of returning the wrong screen.
        for (int i = 0; i < 100 && !type.isInstance(display.getCurrent( )); i++)
        {
            Thread.sleep(50);
        }
        assertTrue(type.isInstance(display.getCurrent( )));
        return display.getCurrent( );
    }

    private void fire(String label) throws Exception
    {
        fire(display.getCurrent( ), label);
    }

    private void fire(Displayable d, String label) throws Exception
    {
        // Both methods are looked up as declared members of Displayable and made accessible, so
        // commands can be read and their listener called without a user key press.
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        Method listener = Displayable.class.getDeclaredMethod("getCommandListener");
        commands.setAccessible(true);
        listener.setAccessible(true);
        // Only the first command whose label matches is fired, and commandAction runs on the test
        // thread with d as the source displayable.
        for (Object c : (Vector) commands.invoke(d))
        {
            if (((Command) c).getLabel( ).equals(label))
            {
                ((CommandListener) listener.invoke(d)).commandAction((Command) c, d);
                return;
            }
        }
        throw new AssertionError("no command " + label);
    }

    private TextBox searchBox( ) throws Exception
    {
        // Two Start presses are needed: the first leads to a second splash screen, and the second
        // leads to the search box.
        fire("Start");
        fire("Start");
        return (TextBox) waitFor(TextBox.class);
    }

    private Alert lookUp(TextBox box, String typed) throws Exception
    {
        box.setString(typed);
        // The box is passed explicitly because, after an earlier lookup, the current displayable
        // is an Alert, which has no Look Up command.
        fire(box, "Look Up");
        return (Alert) waitFor(Alert.class);
    }

    private void waitForExit( ) throws InterruptedException
    {
        // Waits until MIDletBridge no longer reports this MIDlet as current, with the same
        // five-second limit as waitFor.
        for (int i = 0; i < 100 && MIDletBridge.getCurrentMIDlet( ) == midlet; i++)
        {
            Thread.sleep(50);
        }
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet( ));
    }

    @Test
    public void splashScreensThenStartShowsSearchBox( ) throws Exception
    {
        SplashCanvas splash = (SplashCanvas) display.getCurrent( );
        // An off-screen image of the canvas size lets paint run directly on each splash screen
        // without the emulator's repaint cycle.
        Image screen = Image.createImage(splash.getWidth( ), splash.getHeight( ));
        splash.paint(screen.getGraphics( ));
        fire("Start");
        splash.paint(screen.getGraphics( ));
        fire("Start");
        assertEquals("www.dictionary.example", waitFor(TextBox.class).getTitle( ));
    }

    @Test(timeout = 20000)
    public void lookUpShowsMeaningOrNotFound( ) throws Exception
    {
        TextBox box = searchBox( );
        Alert alert = lookUp(box, "  HoUse ");
        // The title shows the input trimmed and upper-cased, so "  HoUse " becomes "HOUSE".
        assertEquals("HOUSE", alert.getTitle( ));
        assertEquals("منزل", alert.getString( ));

        // An unknown word and empty input both produce the same not-found text.
        assertEquals("Not found!.", lookUp(box, "qwerty").getString( ));
        assertEquals("Not found!.", lookUp(box, "").getString( ));
    }

    @Test
    public void aboutShowsAlert( ) throws Exception
    {
        searchBox( );
        fire("About");
        assertEquals("About DictionariES", waitFor(Alert.class).getTitle( ));
    }

    @Test
    public void exitFromSearchBoxDestroysMidlet( ) throws Exception
    {
        searchBox( );
        fire("Exit");
        waitForExit( );
    }

    @Test
    public void exitFromSplashDestroysMidlet( ) throws Exception
    {
        fire("Exit");
        waitForExit( );
    }

    /** Every '#'-opened entry must be reachable through its anchor offset. */
    @Test(timeout = 20000)
    public void everyOpenedEntryIsFound( ) throws Exception
    {
        String[] buckets = {"abandon", "disaffected", "ice", "pot", "transversal"};
        int checked = 0;
        for (int b = 0; b < buckets.length; b++)
        {
            Reader r = new InputStreamReader(
                dictionary.class.getResourceAsStream("res/" + buckets[b] + ".txt"), "UTF-8");
            StringBuffer file = new StringBuffer( );
            // Reads the UTF-8 resource one char at a time into a buffer.
            for (int ch; (ch = r.read( )) != -1; )
            {
                file.append((char) ch);
            }
            // Entries are separated by the pilcrow U+00B6. A trimmed entry such as "#cat\tXYZ"
            // yields word "cat" and meaning "XYZ". A '#' entry without a tab makes substring
            // throw.
            String[] entries = file.toString( ).split("\u00b6");
            for (int i = 0; i < entries.length; i++)
            {
                String e = entries[i].trim( );
                if (e.startsWith("#"))
                {
                    String word = e.substring(1, e.indexOf('\t'));
                    String meaning = e.substring(e.indexOf('\t') + 1);
                    // The word doubles as the failure message, and the expected value is the
                    // stored meaning after transliteration.
                    assertEquals(word, ArabicEncoder.transliterate(meaning), midlet.lookup(word));
                    checked++;
                }
            }
        }
        // The minimum count makes the test fail if parsing silently finds few or no entries.
        assertTrue(checked >= 87);
    }

    @Test(timeout = 20000)
    public void frontCodedWordsAreFound( ) throws Exception
    {
        assertEquals("قادر", midlet.lookup("able"));     // one-digit shift
        assertEquals("منزل", midlet.lookup("house"));    // two-digit shift
        assertEquals("ظهر", midlet.lookup("back"));      // uppercase marker
    }

    @Test(timeout = 20000)
    public void wordAfterLastEntryIsNotFound( ) throws Exception
    {
        // A direct lookup signals a miss with an empty string rather than the not-found text the
        // alert displays.
        assertEquals("", midlet.lookup("zzz"));
    }

    @Test
    public void transliterateMapsEachRun( )
    {
        assertEquals("كتاب", ArabicEncoder.transliterate("XDAB"));
        // Digits map to the Arabic-Indic block by offset: 0, 7 and 9 become U+0660, U+0667 and
        // U+0669.
        assertEquals("\u0660\u0667\u0669", ArabicEncoder.transliterate("079"));
        assertEquals("\u06f0\u06f7", ArabicEncoder.transliterate("ls"));
        assertEquals("\u066b\u066c\u066a\u060c\u061b\u061f\u067e\u0686\u0698\u06af\u0621\u0626",
                     ArabicEncoder.transliterate("fg%,;?hijkv*"));
        // Spaces and hyphens pass through unchanged, and only the letters around them are mapped.
        assertEquals("ن - ه", ArabicEncoder.transliterate("a - b"));
        assertEquals("", ArabicEncoder.transliterate(""));
    }
}
