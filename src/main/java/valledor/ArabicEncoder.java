/*
 * Turns a string into Arabic-script text one char at a time, using a fixed table from selected
 * ASCII letters, digits and punctuation to single code points in the Unicode Arabic block (U+0600
 * to U+06FF). Chars without an entry are kept as they are and reported on standard output. It
 * keeps no state; dictionary.lookup calls transliterate on each meaning it reads, so this table
 * decides how meanings in the resource files have to be spelled.
 */
package valledor;

class ArabicEncoder
{
    /**
     * Nothing to set up: all the work is done by the static transliterate, which needs no
     * instance.
     */
    public ArabicEncoder( )
    {
    }

    /**
     * Appends exactly one char for each input char, so the result has the input's length; for
     * example "A1," becomes U+0627, U+0661, U+060C. An empty string gives an empty string, and a
     * null argument throws NullPointerException at the length call.
     */
    public static String transliterate( final String EnglishString )
    {
        char ch;
        StringBuffer ArabicBuffer = new StringBuffer( );

        // araba olarak kodu degistirilecek string uzunlugu
        for ( int i = 0; i < EnglishString.length( ); i++ )
        {
            // charAt works on UTF-16 units, so a char outside the Basic Multilingual Plane arrives
            // as two surrogates, each of which falls to the default branch and is copied on its
            // own.
            ch = EnglishString.charAt( i );

            switch ( ch )
            {
            // Cases are grouped by target, not by input, so reordering them has no effect;
            // changing a target code point changes how every stored meaning using that char is
            // displayed.
            case 'f':
                ArabicBuffer.append("\u066b");
                break;
            case 'g':
                ArabicBuffer.append("\u066c");
                break;
            case '%':
                ArabicBuffer.append("\u066a");
                break;
            case ',':
                ArabicBuffer.append("\u060c");
                break;
            case ';':
                ArabicBuffer.append("\u061b");
                break;
            case '?':
                ArabicBuffer.append("\u061f");
                break;
            // Digits 0 to 9 map in order onto the consecutive code points U+0660 to U+0669, so '7'
            // becomes U+0667; digits inside a meaning reach here because lookup copies meaning
            // text without decoding it.
            case '0':
                ArabicBuffer.append("\u0660");
                break;
            case '1':
                ArabicBuffer.append("\u0661");
                break;
            case '2':
                ArabicBuffer.append("\u0662");
                break;
            case '3':
                ArabicBuffer.append("\u0663");
                break;
            case '4':
                ArabicBuffer.append("\u0664");
                break;
            case '5':
                ArabicBuffer.append("\u0665");
                break;
            case '6':
                ArabicBuffer.append("\u0666");
                break;
            case '7':
                ArabicBuffer.append("\u0667");
                break;
            case '8':
                ArabicBuffer.append("\u0668");
                break;
            case '9':
                ArabicBuffer.append("\u0669");
                break;
            // Lowercase h to k map to four scattered code points outside the main runs.
            case 'h':
                ArabicBuffer.append("\u067e");
                break;
            case 'i':
                ArabicBuffer.append("\u0686");
                break;
            case 'j':
                ArabicBuffer.append("\u0698");
                break;
            case 'k':
                ArabicBuffer.append("\u06af");
                break;
            // Uppercase A to Z map in order onto a run starting at U+0627, but the run skips
            // U+063B to U+063F: 'T' gives U+063A, 'U' jumps to U+0640, and 'Z' ends at U+0645.
            case 'A':
                ArabicBuffer.append("\u0627");
                break;
            case 'B':
                ArabicBuffer.append("\u0628");
                break;
            case 'C':
                ArabicBuffer.append("\u0629");
                break;
            case 'D':
                ArabicBuffer.append("\u062a");
                break;
            case 'E':
                ArabicBuffer.append("\u062b");
                break;
            case 'F':
                ArabicBuffer.append("\u062c");
                break;
            case 'G':
                ArabicBuffer.append("\u062d");
                break;
            case 'H':
                ArabicBuffer.append("\u062e");
                break;
            case 'I':
                ArabicBuffer.append("\u062f");
                break;
            case 'J':
                ArabicBuffer.append("\u0630");
                break;
            case 'K':
                ArabicBuffer.append("\u0631");
                break;
            case 'L':
                ArabicBuffer.append("\u0632");
                break;
            case 'M':
                ArabicBuffer.append("\u0633");
                break;
            case 'N':
                ArabicBuffer.append("\u0634");
                break;
            case 'O':
                ArabicBuffer.append("\u0635");
                break;
            case 'P':
                ArabicBuffer.append("\u0636");
                break;
            case 'Q':
                ArabicBuffer.append("\u0637");
                break;
            case 'R':
                ArabicBuffer.append("\u0638");
                break;
            case 'S':
                ArabicBuffer.append("\u0639");
                break;
            case 'T':
                ArabicBuffer.append("\u063a");
                break;
            case 'U':
                ArabicBuffer.append("\u0640");
                break;
            case 'V':
                ArabicBuffer.append("\u0641");
                break;
            case 'W':
                ArabicBuffer.append("\u0642");
                break;
            case 'X':
                ArabicBuffer.append("\u0643");
                break;
            case 'Y':
                ArabicBuffer.append("\u0644");
                break;
            case 'Z':
                ArabicBuffer.append("\u0645");
                break;
            // Lowercase a to e carry on the run after 'Z', giving U+0646 to U+064A.
            case 'a':
                ArabicBuffer.append("\u0646");
                break;
            case 'b':
                ArabicBuffer.append("\u0647");
                break;
            case 'c':
                ArabicBuffer.append("\u0648");
                break;
            case 'd':
                ArabicBuffer.append("\u0649");
                break;
            case 'e':
                ArabicBuffer.append("\u064a");
                break;
            // Lowercase l to s map in order onto U+06F0 to U+06F7; r and s are listed first but
            // continue the sequence after q.
            case 'r':
                ArabicBuffer.append("\u06f6");
                break;
            case 's':
                ArabicBuffer.append("\u06f7");
                break;
            case 'l':
                ArabicBuffer.append("\u06f0");
                break;
            case 'm':
                ArabicBuffer.append("\u06f1");
                break;
            case 'n':
                ArabicBuffer.append("\u06f2");
                break;
            case 'o':
                ArabicBuffer.append("\u06f3");
                break;
            case 'p':
                ArabicBuffer.append("\u06f4");
                break;
            case 'q':
                ArabicBuffer.append("\u06f5");
                break;
            // Lowercase v to z and then '*' cover U+0621 to U+0626 in order.
            case 'v':
                ArabicBuffer.append("\u0621");
                break;
            case 'w':
                ArabicBuffer.append("\u0622");
                break;
            case 'x':
                ArabicBuffer.append("\u0623");
                break;
            case 'y':
                ArabicBuffer.append("\u0624");
                break;
            case 'z':
                ArabicBuffer.append("\u0625");
                break;
            case '*':
                ArabicBuffer.append("\u0626");
                break;
            // Any char with no case, such as space, newline or lowercase t and u, is copied
            // unchanged and logged as its decimal code, a marker and the char itself on one line,
            // so a meaning with five spaces writes five log lines.
            default:
                ArabicBuffer.append(ch);
                System.out.print((int)ch);
                System.out.print(" <<< ! bilinmeyen karakter ! >>>");
                System.out.println(ch);
                break;
            }
        }

        return ArabicBuffer.toString( );
    }
}
