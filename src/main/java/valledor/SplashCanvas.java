/*
 * Shows two intro screens in turn before handing control to the dictionary's search box. A screen
 * counter starts at 0; paint draws screen 0 as a top-centred image with an outlined title and a
 * subtitle, and any other screen as a centred logo. The Start command moves from 0 to 1 and
 * repaints, and on screen 1 asks the midlet to open the search box, while Exit always asks the
 * midlet to quit.
 */
package valledor;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

class SplashCanvas
 extends Canvas implements CommandListener
{
    private dictionary midlet;
    /**
     * Only 0 and 1 are ever reached, because commandAction advances it only from 0.
     */
    private int screen;
    private Command exitCommand;
    private Command startCommand;

    public SplashCanvas(dictionary midlet)
    {
        this.midlet = midlet;
        screen = 0;
        // In MIDP a lower priority number means a more important command, so Start (1) is offered
        // ahead of Exit (2).
        exitCommand = new Command("Exit", Command.EXIT, 2);
        startCommand = new Command("Start", Command.SCREEN, 1);
        addCommand(startCommand);
        addCommand(exitCommand);
        setCommandListener(this);
    }

    protected void paint(Graphics g)
    {
        String imgName = "";
        String title   = "";
        String text    = "";
        String image;

        switch (screen)
        {
        case 0:
            imgName = "res/es2.png";
            title   = "DictionariES";
            text    = "English-Arabic";
            break;
        case 1:
            imgName = "res/Mas.png";
            image   = "Provided by";
            title   = "Partner.example";
            text    = "Not for sale";
            break;
        case 2:
            break;
        case 3:
            break;
        case 4:
            break;
        }

        // The image is read from the resource again on every repaint.
        Image img = loadImage(imgName);
        int width  = getWidth() / 2;
        int height = getHeight() / 2;
        int imgWidth  = img.getWidth() / 2;
        int imgHeight = img.getHeight() / 2;

        // clear
        g.setColor(0xFFFFFF);

        g.fillRect(0, 0, getWidth(), getHeight());

        int x = getWidth() / 2;     // image x coordinate

        if (screen == 0)   // splash image with title
        {
            g.drawImage(img, x, 0, Graphics.TOP | Graphics.HCENTER);
            // title header
            int h = 3 * getHeight() / 4;
            g.setFont( Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD,
                                    Font.SIZE_LARGE));

            g.setColor(0x000000);

            // font shadow effect
            for (int i = -1; i < 2; i++)
            {
                for (int j = -1; j < 2; j++)
                {
                    g.drawString(title, x + i, h + j,
                                 Graphics.BASELINE | Graphics.HCENTER);
                }
            }

            g.setColor(0xFFFFFF);

            g.drawString(title, x, h, Graphics.BASELINE | Graphics.HCENTER);

            // subtitle
            g.setColor(0x000000);
            // The subtitle sits at seven eighths of the height with a TOP anchor, so it hangs
            // below that line.
            h = 7 * getHeight() / 8;
            g.setFont( Font.getFont(Font.FACE_SYSTEM,
                                    Font.STYLE_PLAIN, Font.SIZE_SMALL));
            g.drawString(text, x, h, Graphics.HCENTER | Graphics.TOP);
        }
        else    // logo images
        {
            // height is half the canvas height, so with HCENTER and VCENTER the logo is centred
            // both ways.
            g.drawImage(img, x, height, Graphics.HCENTER | Graphics.VCENTER);
        }
    }

    public void commandAction(Command c, Displayable d)
    {
        if (c == exitCommand)
        {
            midlet.exitApp();
            return;
        }

        // The second Start press opens the search box, which replaces this canvas as the current
        // screen.
        switch (screen)
        {
        case 0:
            screen++;
            repaint();
            break;

        case 1:
            midlet.showSearchBox();
            break;
        case 2:
            break;
        case 3:
            break;
        }
    }

    /**
     * Copies the resource one byte at a time into memory, then decodes the collected bytes with
     * Image.createImage; an IOException while reading makes it return null.
     */
    public Image loadImage(String fileName)
    {
        InputStream in = getClass().getResourceAsStream(fileName);

        DataInputStream blobInputStream = new DataInputStream(in);
        Image tempimage = null;
        ByteArrayOutputStream bo = new ByteArrayOutputStream( );

        try
        {
            int oneByte;

            while ((oneByte = blobInputStream.read()) != -1)
            {
                bo.write(oneByte);
            }

            byte[] rawData = bo.toByteArray( );

            bo.close( );
            blobInputStream.close( );
            tempimage = Image.createImage(rawData, 0, rawData.length);
        }
        catch (IOException e)
        {
            tempimage = null;
        }

        return tempimage;
    }
}
