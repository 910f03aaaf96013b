/*
 * MIDlet that looks an English word up in bundled text resources and shows its meaning as
 * Arabic-script text. startApp shows the splash canvas, whose Start command calls showSearchBox to
 * build the text box and result alert; the Look Up command then trims and lowercases the entry and
 * calls lookup. lookup first calls selectBucket, which picks one of five resource files by
 * alphabetical range and stores a starting char offset in the shared fileOffset field, then scans
 * that file for the word and passes the meaning through ArabicEncoder.transliterate. selectBucket
 * has to run before the skip step, because lookup reads the offset that selectBucket sets.
 */
package valledor;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class dictionary extends MIDlet implements CommandListener
{
    public Display display;
    private SplashCanvas splash;
    private Command aboutCommand;
    private Command lookupCommand;
    private Command exitCommand;
    /**
     * Char offset into the chosen bucket file; selectBucket overwrites it before each lookup, and
     * lookup counts it down while skipping.
     */
    int fileOffset = 0;
    /**
     * Both stay null until showSearchBox runs; the Look Up branch of commandAction uses them, and
     * that command is only attached to searchBox.
     */
    TextBox searchBox = null;
    Alert resultAlert = null;

    public dictionary( )
    {
        display = Display.getDisplay(this);
        splash = new SplashCanvas(this);
        exitCommand = new Command("Exit", Command.SCREEN, 3);
        lookupCommand = new Command("Look Up", Command.SCREEN, 2);
        aboutCommand = new Command("About", Command.SCREEN, 4);
    }

    protected void startApp( )
    {
        display.setCurrent(splash);
    }

    /**
     * Returns the transliterated meaning of word, or "" when it is absent. Headwords are stored in
     * sorted order and coded against the previous headword: the loop rebuilds each one in buf up
     * to a tab, compares it with word, and then either reads its meaning up to char 182, stops
     * once past word, or skips that meaning. The reader uses the platform's default encoding.
     */
    public String lookup( String word)
    {
        InputStream in = getClass( ).getResourceAsStream
                          ("res/" + selectBucket(word) + ".txt");
        InputStreamReader r = new InputStreamReader(in);
        boolean found = false;
        String matchword;
        StringBuffer buf = new StringBuffer( );
        int ch = 0;
        // Large offsets are skipped in chunks of this size: an offset of 8000 skips 3500, then
        // 3500 again, then the remaining 1000.
        int direk_atla = 3500;

        try
        {
            // file offset atlama
            if (fileOffset > 0)
            {
                while (fileOffset > direk_atla)
                {
                    r.skip(direk_atla);
                    fileOffset -= direk_atla;
                }

                if (fileOffset > 0)
                {
                    r.skip(fileOffset);
                }

                // Discards chars up to and including the next '#', so scanning resumes at an entry
                // boundary with buf empty.
                while (r.read( ) != '#')
                {
                }
            }

            loop:
            while ( (ch = r.read( ) ) != -1)
            {
                // tab character's ansi code is 9d = 09h = "00001001"
                switch (ch)
                {
                // A tab ends the headword that buf now holds.
                case 9:
                    matchword = buf.toString( );
                    System.out.println(matchword);

                    if (matchword.compareTo(word) == 0)
                    {
                        found = true;
                        buf = new StringBuffer( );

                        // meaning runs up to the pilcrow char
                        while ( (ch = r.read( ) ) != 182)
                        {
                            buf.append((char)(ch));
                        }
                        break loop;
                    }
                    else if (matchword.compareTo(word) > 0)
                    {                          // bucket'ta bu kelimeden sonra yok
                        break loop;
                    }
                    else
                    {
                        // Skips this entry's meaning; buf still holds the headword, which the next
                        // entry's codes trim.
                        while ( (ch = r.read( ) ) !=
                              182)
                        {                         // last word pilcrow char
                        }
                    }
                    break;
                default:

                    // An uppercase letter drops the last two chars of the previous headword and
                    // adds the letter's lowercase form (ch + 32): buf "cab" followed by 'E'
                    // becomes "ce".
                    if ((ch > 64) & (ch < 91))                //büyük harfleri - küçük yap.
                    {
                        buf.delete(buf.length( ) - 2, buf.length( ));
                        buf.append((char)(ch + 32));
                    }
                    else if ((ch >= '0') & (ch <= '9'))
                    {                                         // ch vardiya degerleri
                        // A digit gives how many trailing chars to drop, one digit for 0 to 9 and
                        // two for 10 to 99, e.g. "12" drops 12. After a single digit the next char
                        // is appended literally: buf "corridor" followed by "3x" drops 3 chars and
                        // adds 'x', giving "corrix".
                        int next = r.read( );
                        if ((next >= '0') & (next <= '9'))
                        {
                            buf.delete(buf.length( ) - (((ch - 48) * 10 - 48 + next)), buf.length( ));
                        }
                        else
                        {
                            buf.delete(buf.length( ) - ch + 48, buf.length( ));
                            buf.append( (char) (next));
                        }

                    }
                    else if (ch == '#')
                    {
                        // '#' resets buf and takes the following char literally, so this headword
                        // is built from scratch rather than from the previous one.
                        buf = new StringBuffer( );
                        buf.append((char)(r.read( )));
                    }
                    else
                    {
                        buf.append((char) (ch));
                    }
                    break;
                }
            }

            r.close( );
        }
        catch (IOException e)
        {
            // On an IOException, buf keeps whatever had been read and found still decides the
            // result.
            e.printStackTrace( );
        }

        // Transliteration runs even on a miss; its output is then replaced because found is false.
        String mesaj = buf.toString( );
        mesaj = ArabicEncoder.transliterate(mesaj);

        if (found == false)
        {
            mesaj = "";
        }

        return mesaj;
    }

    public void pauseApp( )
    {
    }

    public void destroyApp(boolean unconditional)
    {
    }

    public void commandAction(Command c, Displayable d)
    {
        if (c == exitCommand)
        {
            destroyApp(false);
            notifyDestroyed( );
        }
        else if (c == lookupCommand)
        {
            // The alert is shown first and its title and text are set afterwards; the FOREVER
            // timeout keeps it up until dismissed, then searchBox returns.
            display.setCurrent(resultAlert, searchBox);

            String word = searchBox.getString( ).trim( );
            resultAlert.setTitle(word.toUpperCase( ));
            resultAlert.setString("Looking Up...");
            // Lowercasing matches the all-lowercase ordering used by selectBucket's tables.
            String result = lookup(word.toLowerCase( ));

            // This identity check works because lookup assigns the literal "" on a miss and Java
            // interns identical literals; a found but empty meaning comes from a StringBuffer, is
            // a different object, and shows as empty.
            if (result == "")
            {
                result = "Not found!.";
            }

            resultAlert.setString(result);
        }
        else if (c == aboutCommand)
        {
            // Replaces resultAlert, so later lookups retitle and reuse this About alert.
            resultAlert = new Alert("About DictionariES");
            resultAlert.setString(
                                  "Copyright (c) 2003 Sample Software Co.\nAll " +
                                  "rights reserved.\n\nDevoloped by:\nJohn DOE\nJane ROE\nAlex POE\n");
            resultAlert.setTimeout(Alert.FOREVER);
            display.setCurrent(resultAlert, searchBox);
        }
    }

    public void showSearchBox( )
    {
        // Up to 255 chars of any kind; each call builds a fresh box and alert.
        searchBox = new TextBox("www.dictionary.example", null,
                                255, TextField.ANY);
        searchBox.addCommand(lookupCommand);
        searchBox.addCommand(aboutCommand);
        searchBox.addCommand(exitCommand);
        resultAlert = new Alert("Sample Ing>Ara Dictionary", "Looking up...",
                               null, AlertType.INFO);
        resultAlert.setTimeout(Alert.FOREVER);
        display.setCurrent(searchBox);
        searchBox.setCommandListener(this);
    }

    public void exitApp( )
    {
        destroyApp(true);
        notifyDestroyed( );
    }

    /**
     * Two-level index. The five bucket names are lower bounds of alphabetical ranges, and a word
     * goes to the last bucket whose name is not greater than it (words before "abandon" go to the
     * first). That bucket's descending word list then gives the largest listed word not greater
     * than the target, and its paired number becomes fileOffset. For "apple": it is below
     * "disaffected", so the bucket is "abandon"; in its list the first word not greater than
     * "apple" is "ahead", so the offset is 72.
     */
    private String selectBucket( final String word)
    {
        final String buckets[] =
                                 {
                                   "abandon", "disaffected", "ice", "pot",
                                   "transversal"
        };

        // words and offsets are in descending order
        final String buckets_ad_words[] =
                                          {
          "dad", "corridor", "charge", "cab", "beyond", "baby", "apricot",
          "ahead", "admiral", "acquiescent", "abc"
        };

        final String buckets_dh_words[] =
                                          {
          "honey", "hew", "habit", "guess", "gain", "fuck", "fabric",
          "extension", "era", "enthusiasm", "end", "electron", "echo", "each",
          "disjoin", "disguise"
        };

        final String buckets_ip_words[] =
                                          {
          "page", "pace", "outward", "obsequious", "oak", "new", "native",
          "nails", "mix", "mat", "many", "machine", "logic", "label", "kleenex",
          "keen", "jack", "invade", "insolence"
        };

        final String buckets_pt_words[] =
                                          {
          "table", "slave", "sin", "sable", "rest", "repair", "reign",
          "redness", "red", "record", "reconcile", "rabbit", "quick",
          "qualified", "quadruplicate", "prop"
        };

        final String buckets_tz_words[] =
                                          {
          "zany", "yacht", "we", "wadding", "vacant", "upshot", "until",
          "unsubtle", "unquiet", "unoccupied", "union", "unification",
          "unicellular", "unhappily", "ungraceful", "ungentlemanly", "uncork",
          "uncle", "uncertain", "udder"
        };

        final int buckets_ad_pos[] =
                                     {
          183, 168, 155, 138, 124, 106, 91, 72, 55, 36, 14
        };

        final int buckets_dh_pos[] =
                                     {
          225, 214, 201, 187, 176, 163, 149, 130, 120, 102,
          90, 71, 60, 50, 35, 19
        };

        final int buckets_ip_pos[] =
                                     {
          262, 250, 234, 215, 204, 193, 179, 165, 154, 142,
          130, 116, 103, 90, 69, 56, 43, 29, 11
        };

        final int buckets_pt_pos[] =
                                     {
          224, 212, 200, 187, 175, 160, 148, 131, 120, 107, 89,
          75, 62, 45, 23, 10
        };

        final int buckets_tz_pos[] =
                                     {
          343, 331, 322, 298, 284, 269, 257, 241, 227, 209, 195,
          175, 149, 127, 105, 80, 66, 55, 33, 21
        };

        String bucket_select = "*";
        // -1 marks that no listed word matched; it is turned into 0 below, so the scan starts at
        // the file's beginning (e.g. "aardvark", which is below "abc").
        fileOffset = -1;

        // bolgelere indirgeme
        for (int i = 0; i < buckets.length - 1; i++)
        {
            // Stops at the first bucket whose successor is greater than word.
            if ((word.compareTo(buckets[i + 1]) < 0))
            {
                bucket_select = buckets[i];
                break;
            }
        }

        // "*" is still set only when word is not below "transversal", so the last bucket is used.
        if (bucket_select.compareTo("*") == 0)
        {
            bucket_select = buckets[buckets.length - 1];
        }

        // Every possible bucket_select matches one branch below, so these empty arrays are always
        // replaced.
        String buckets_words[] =
                                 {};
        int buckets_pos[] =
                                  {};

        if ("abandon".equals(bucket_select))
        {
            buckets_words = buckets_ad_words;
            buckets_pos = buckets_ad_pos;
        }
        else if ("disaffected".equals(bucket_select))
        {
            buckets_words = buckets_dh_words;
            buckets_pos = buckets_dh_pos;
        }
        else if ("ice".equals(bucket_select))
        {
            buckets_words = buckets_ip_words;
            buckets_pos = buckets_ip_pos;
        }
        else if ("pot".equals(bucket_select))
        {
            buckets_words = buckets_pt_words;
            buckets_pos = buckets_pt_pos;
        }
        else if ("transversal".equals(bucket_select))
        {
            buckets_words = buckets_tz_words;
            buckets_pos = buckets_tz_pos;
        }

        // select in buckets.

        for (int j = 0; j < buckets_words.length; j++)
        {
            // Lists are descending, so the first hit is the largest listed word not greater than
            // word; "zebra" hits "zany" and gets 343.
            if (word.compareTo(buckets_words[j]) >= 0)
            {
                fileOffset = buckets_pos[j];
                break;
            }
        }

        if (fileOffset == -1)
        {
            fileOffset = 0;
        }

        return bucket_select;
    }
}
