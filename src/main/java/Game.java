import com.nokia.mid.ui.FullCanvas;

import java.util.Random;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public class Game extends FullCanvas
   implements Runnable
{

   public Game()
   {
   }

   public void paint(Graphics g)
   {
      g.drawImage(I, 0, 0, 20);
   }

   public void run()
   {
      // Any exception thrown from mainloop ends the thread with nothing shown.
      try
      {
         mainloop();
      }
      catch(Exception rex) { }
   }

   public void keyPressed(int keyCode)
   {
      // The game thread reads and clears KC under the same lock, so no press falls in between.
      synchronized(T)
      {
         // KC is a one-shot press that the game loop takes and zeroes each frame, while KP keeps
         // the key until it is released.
         KC = keyCode;
         KP = keyCode;
      }
   }

   public void keyReleased(int keyCode)
   {
      // Only KP is cleared, so a press still waiting in KC is still handled by the next frame.
      KP = 0;
   }

   public static void saveworldtofile(String fileName)
      throws Exception
   {
   }

   /**
    * Repaints the 128x24 strip at the top left in the current color, then writes the selected
    * block's name and its count from playerhave at x=24. Ids outside 2..16 get no text, and the
    * sky color is restored at the end.
    */
   public static void showblocksct()
      throws Exception
   {
      G.fillRect(0, 0, 128, 24);
      G.setColor(255, 255, 255);
      // (a != b ? 0 : -1) is -1 exactly when a equals b, so each test here holds for one id.
      // Likewise (a <= b ? 0 : -1) is -1 when a > b, and such masks are joined with & and | as
      // logical and/or throughout the class.
      if ((blockselected != 2 ? 0 : -1) != 0)
         G.drawString("Ground(" + playerhave[blockselected] + ")", 24, 0, 20);
      if ((blockselected != 3 ? 0 : -1) != 0)
         G.drawString("Grass(" + playerhave[blockselected] + ")", 24, 0, 20);
      if ((blockselected != 4 ? 0 : -1) != 0)
         G.drawString("snow Grass(" + playerhave[blockselected] + ")", 24, 0, 20);
      if ((blockselected != 5 ? 0 : -1) != 0)
         G.drawString("Rock(" + playerhave[blockselected] + ")", 24, 0, 20);
      if ((blockselected != 6 ? 0 : -1) != 0)
         G.drawString("Wood(" + playerhave[blockselected] + ")", 24, 0, 20);
      if ((blockselected != 7 ? 0 : -1) != 0)
         G.drawString("Leaves1(" + playerhave[blockselected] + ")", 24, 0, 20);
      if ((blockselected != 8 ? 0 : -1) != 0)
         G.drawString("Leaves2(" + playerhave[blockselected] + ")", 24, 0, 20);
      if ((blockselected != 9 ? 0 : -1) != 0)
         G.drawString("Leaves3(" + playerhave[blockselected] + ")", 24, 0, 20);
      if ((blockselected != 10 ? 0 : -1) != 0)
         G.drawString("Leaves4(" + playerhave[blockselected] + ")", 24, 0, 20);
      if ((blockselected != 11 ? 0 : -1) != 0)
         G.drawString("Root(" + playerhave[blockselected] + ")", 24, 0, 20);
      if ((blockselected != 12 ? 0 : -1) != 0)
         G.drawString("Ore(" + playerhave[blockselected] + ")", 24, 0, 20);
      if ((blockselected != 13 ? 0 : -1) != 0)
         G.drawString("Ore2(" + playerhave[blockselected] + ")", 24, 0, 20);
      if ((blockselected != 14 ? 0 : -1) != 0)
         G.drawString("Water(" + playerhave[blockselected] + ")", 24, 0, 20);
      if ((blockselected != 15 ? 0 : -1) != 0)
         G.drawString("Box(" + playerhave[blockselected] + ")", 24, 0, 20);
      if ((blockselected != 16 ? 0 : -1) != 0)
         G.drawString("Sand(" + playerhave[blockselected] + ")", 24, 0, 20);
      G.setColor(73, 176, 255);
   }

   public static void showmenu()
      throws Exception
   {
      // Blackens the whole 240x320 area, draws sg2 and eg1, and forces the result onto the screen
      // at once.
      G.setColor(0, 0, 0);
      G.fillRect(0, 0, 240, 320);
      G.drawImage(sg2, 0, 72, 20);
      G.drawImage(eg1, 18, 128, 20);
      T.repaint();
      T.serviceRepaints();
   }

   public static void deleteblock(int x, int y)
      throws Exception
   {
   }

   public static void spawn(int x, int y)
      throws Exception
   {
      // Draws only the standing frame, chel for storona 0 and chelleft for 1, and erases nothing,
      // so callers clear the old 24x48 area first.
      if ((storona != 0 ? 0 : -1) != 0)
         G.drawImage(chel, x, y, 20);
      if ((storona != 1 ? 0 : -1) != 0)
         G.drawImage(chelleft, x, y, 20);
   }

   // Registry entries look like "|X<x>.Y<y>.<id> |"; the id has one or two digits.
   public static int blid(int xx, int yy)
      throws Exception
   {
      char first = 0;
      char second = 0;
      // id stays 0 when no entry matches, and every caller reads 0 as an empty cell.
      int id = 0;
      String digits = "";
      // The leading "|X" and trailing '.' delimit both numbers, so "Y24." cannot match inside
      // "Y240.". A match at any index, 0 too, enters the branch. x is shifted by offset into world
      // coordinates; y is the raw screen y.
      if ((regstr.indexOf("|X" + (xx + offset) + ".Y" + yy + '.') < 0 ? 0 : -1) != 0)
      {
         // first and second are the two characters right after the key; for a one-digit id, second
         // is the space that starts the entry's " |" tail.
         first = regstr.charAt(regstr.indexOf("|X" + (xx + offset) + ".Y" + yy + '.') + ("|X" + (xx + offset) + ".Y" + yy + '.').length());
         second = regstr.charAt(regstr.indexOf("|X" + (xx + offset) + ".Y" + yy + '.') + ("|X" + (xx + offset) + ".Y" + yy + '.').length() + 1);
         // ~ swaps 0 and -1, so this holds when second is not 32 (a space); the id then has two
         // characters, e.g. '1','2' gives 12.
         if (~(second != 32 ? 0 : -1) != 0)
         {
            digits = "" + first + second;
         }
         // A space in second marks a one-digit id, e.g. '5',' ' gives 5.
         if ((second != 32 ? 0 : -1) != 0)
         {
            digits = String.valueOf(first);
         }
         // indexOf finds only the first matching entry, so a cell registered twice keeps reporting
         // the earlier id until that entry is blanked.
         id = Integer.parseInt(digits);
      }
      return id;
   }

   /**
    * Performs the same lookup as blid, key for key; drawagain uses this one for the cell itself
    * and blid for the cell beneath.
    */
   public static int blidloc(int xx, int yy)
      throws Exception
   {
      char first = 0;
      char second = 0;
      int id = 0;
      String digits = "";
      if ((regstr.indexOf("|X" + (xx + offset) + ".Y" + yy + '.') < 0 ? 0 : -1) != 0)
      {
         first = regstr.charAt(regstr.indexOf("|X" + (xx + offset) + ".Y" + yy + '.') + ("|X" + (xx + offset) + ".Y" + yy + '.').length());
         second = regstr.charAt(regstr.indexOf("|X" + (xx + offset) + ".Y" + yy + '.') + ("|X" + (xx + offset) + ".Y" + yy + '.').length() + 1);
         if (~(second != 32 ? 0 : -1) != 0)
         {
            digits = "" + first + second;
         }
         if ((second != 32 ? 0 : -1) != 0)
         {
            digits = String.valueOf(first);
         }
         id = Integer.parseInt(digits);
      }
      return id;
   }

   // A positive id appends an entry; id 0 blanks the cell's entry out with spaces.
   public static void registerblock(int x, int y, int id)
      throws Exception
   {
      int pos = 0;
      // Negative ids match neither branch, so nothing is stored for them.
      if ((id <= 0 ? 0 : -1) != 0)
      {
         // The append does not look for an existing entry, so a second call for the same cell adds
         // a duplicate that blid skips over until the first is blanked.
         regstr = regstr + "|X" + (x + offset) + ".Y" + y + '.' + id + " |";
      }
      if ((id != 0 ? 0 : -1) != 0)
      {
         // Blanking starts at the leading '|' of the entry, so it stays within the entry.
         pos = regstr.indexOf("|X" + (x + offset) + ".Y" + y + '.');
         int written = 1;
         do
         {
            // written counts the writes. The loop stops after (key length + 3) of them; for
            // the key "|X48.Y792." that is 10 + 3 = 13 positions.
            if (("|X" + (x + offset) + ".Y" + y + ".  |").length() < written)
            {
               break;
            }
            regstr = Util.setchar(regstr, 32, pos);
            pos++;
            written++;
         } while(true);
      }
   }

   /**
    * Redraws the status bar: the bar image, the selected block's tile with its count at (3,3), and
    * a red health bar. Drawing is clipped to the 254x31 bar area, and the clip is set back to
    * 240x320 at the end.
    */
   public static void redrawtable()
      throws Exception
   {
      G.setColor(255, 255, 255);
      G.setClip(0, 0, 254, 31);
      G.drawImage(bar, 0, 0, 20);
      if ((blockselected != 2 ? 0 : -1) != 0)
         G.drawImage(kartinka, 3, 3, 20);
      if ((blockselected != 3 ? 0 : -1) != 0)
         G.drawImage(grass, 3, 3, 20);
      if ((blockselected != 4 ? 0 : -1) != 0)
         G.drawImage(sngrass, 3, 3, 20);
      if ((blockselected != 5 ? 0 : -1) != 0)
         G.drawImage(rock, 3, 3, 20);
      if ((blockselected != 6 ? 0 : -1) != 0)
         G.drawImage(stvol, 3, 3, 20);
      if ((blockselected != 7 ? 0 : -1) != 0)
         G.drawImage(listva, 3, 3, 20);
      if ((blockselected != 8 ? 0 : -1) != 0)
         G.drawImage(slistva, 3, 3, 20);
      if ((blockselected != 9 ? 0 : -1) != 0)
         G.drawImage(slistval, 3, 3, 20);
      if ((blockselected != 10 ? 0 : -1) != 0)
         G.drawImage(slistvau, 3, 3, 20);
      if ((blockselected != 11 ? 0 : -1) != 0)
         G.drawImage(korenj, 3, 3, 20);
      if ((blockselected != 12 ? 0 : -1) != 0)
         G.drawImage(uruda, 3, 3, 20);
      if ((blockselected != 13 ? 0 : -1) != 0)
         G.drawImage(mruda, 3, 3, 20);
      if ((blockselected != 14 ? 0 : -1) != 0)
         G.drawImage(vodka, 3, 3, 20);
      if ((blockselected != 15 ? 0 : -1) != 0)
         G.drawImage(sdiamond, 3, 3, 20);
      if ((blockselected != 16 ? 0 : -1) != 0)
         G.drawImage(pesok, 3, 3, 20);
      // The count is written in white, the color set at the top, over the tile.
      G.drawString(String.valueOf(playerhave[blockselected]), 3, 3, 20);
      G.setColor(234, 0, 0);
      // Health scales to a width of up to 165 pixels: 100 gives 165, and 70 gives 11550/100 = 115
      // by integer division.
      G.fillRect(62, 5, (health * 165) / 100, 20);
      G.setColor(73, 176, 255);
      G.setClip(0, 0, 240, 320);
   }

   /**
    * Repaints one cell at screen (x, y) from the registry: ids 2..16 draw their tile and any other
    * id draws nothing, so callers erase first. Each comparison calls blidloc again, so one cell
    * scans regstr many times.
    */
   public static void drawagain(int x, int y)
      throws Exception
   {
      if ((blidloc(x, y) <= 0 ? 0 : -1) != 0)
      {
         if ((blidloc(x, y) != 2 ? 0 : -1) != 0)
            G.drawImage(kartinka, x, y, 20);
         if ((blidloc(x, y) != 3 ? 0 : -1) != 0)
            G.drawImage(grass, x, y, 20);
         if ((blidloc(x, y) != 4 ? 0 : -1) != 0)
            G.drawImage(sngrass, x, y, 20);
         if ((blidloc(x, y) != 5 ? 0 : -1) != 0)
            G.drawImage(rock, x, y, 20);
         if ((blidloc(x, y) != 6 ? 0 : -1) != 0)
            G.drawImage(stvol, x, y, 20);
         if ((blidloc(x, y) != 7 ? 0 : -1) != 0)
            G.drawImage(listva, x, y, 20);
         if ((blidloc(x, y) != 8 ? 0 : -1) != 0)
            G.drawImage(slistva, x, y, 20);
         if ((blidloc(x, y) != 9 ? 0 : -1) != 0)
            G.drawImage(slistval, x, y, 20);
         if ((blidloc(x, y) != 10 ? 0 : -1) != 0)
            G.drawImage(slistvau, x, y, 20);
         if ((blidloc(x, y) != 11 ? 0 : -1) != 0)
            G.drawImage(korenj, x, y, 20);
         if ((blidloc(x, y) != 12 ? 0 : -1) != 0)
            G.drawImage(uruda, x, y, 20);
         if ((blidloc(x, y) != 13 ? 0 : -1) != 0)
            G.drawImage(mruda, x, y, 20);
         if ((blidloc(x, y) != 14 ? 0 : -1) != 0)
            G.drawImage(vodka, x, y, 20);
         if ((blidloc(x, y) != 15 ? 0 : -1) != 0)
            G.drawImage(sdiamond, x, y, 20);
         if ((blidloc(x, y) != 16 ? 0 : -1) != 0)
            G.drawImage(pesok, x, y, 20);
         // When this cell holds a block, the cell below also holds one, and y is above 128 (y=144
         // and lower on the 24-pixel grid), temnota is drawn over the lower cell; e.g. y=144 with
         // a block at 168 draws at 168.
         if (((blid(x, y + 24) <= 0 ? 0 : -1) & (y <= 128 ? 0 : -1)) != 0)
            G.drawImage(temnota, x, y + 24, 20);
      }
   }

   /**
    * Redraws one full screen column after a one-column scroll: sto -1 does the right column at
    * x=216, sto 0 the left column at x=0, and any other value does nothing. Rows y=24..312 are
    * covered, since row 0 lies under the status bar, with 10 ms sleeps between groups of three
    * cells.
    */
   public static void drawallright(int sto)
      throws Exception
   {
      if ((sto != -1 ? 0 : -1) != 0)
      {
         // Rows run bottom-up, so the overlay drawagain puts on a lower cell is drawn after that
         // cell's own tile.
         drawagain(216, 24 * 13);
         drawagain(216, 24 * 12);
         drawagain(216, 24 * 11);
         Thread.sleep(10L);
         drawagain(216, 24 * 10);
         drawagain(216, 24 * 9);
         drawagain(216, 24 * 8);
         Thread.sleep(10L);
         drawagain(216, 24 * 7);
         drawagain(216, 24 * 6);
         drawagain(216, 24 * 5);
         Thread.sleep(10L);
         drawagain(216, 24 * 4);
         drawagain(216, 24 * 3);
         drawagain(216, 24 * 2);
         Thread.sleep(10L);
         drawagain(216, 24);
      }
      if ((sto != 0 ? 0 : -1) != 0)
      {
         // This column starts with the top row, then goes from the bottom up.
         drawagain(0, 24);
         drawagain(0, 24 * 13);
         drawagain(0, 24 * 12);
         Thread.sleep(10L);
         drawagain(0, 24 * 11);
         drawagain(0, 24 * 10);
         drawagain(0, 24 * 9);
         Thread.sleep(10L);
         drawagain(0, 24 * 8);
         drawagain(0, 24 * 7);
         drawagain(0, 24 * 6);
         Thread.sleep(10L);
         drawagain(0, 24 * 5);
         drawagain(0, 24 * 4);
         drawagain(0, 24 * 3);
         Thread.sleep(10L);
         drawagain(0, 24 * 2);
      }
   }

   /**
    * Draws and registers a block without checking whether the cell is taken. The cell is erased
    * first, the tile is drawn only for xx < 240, and ids -2..-16 share the tiles of 2..16.
    * mainloop passes the id blid already reports, to repaint a block the selector covered, so each
    * such call appends one more entry for that cell.
    */
   public static void createblockforce(int strid, int xx, int yy)
      throws Exception
   {
      G.fillRect(xx, yy, 24, 24);
      blocksct++;
      if ((xx >= 240 ? 0 : -1) != 0)
      {
         if ((strid != 2 ? 0 : -1) != 0)
            G.drawImage(kartinka, xx, yy, 20);
         if ((strid != 3 ? 0 : -1) != 0)
            G.drawImage(grass, xx, yy, 20);
         if ((strid != 4 ? 0 : -1) != 0)
            G.drawImage(sngrass, xx, yy, 20);
         if ((strid != 5 ? 0 : -1) != 0)
            G.drawImage(rock, xx, yy, 20);
         if ((strid != 6 ? 0 : -1) != 0)
            G.drawImage(stvol, xx, yy, 20);
         if ((strid != 7 ? 0 : -1) != 0)
            G.drawImage(listva, xx, yy, 20);
         if ((strid != 8 ? 0 : -1) != 0)
            G.drawImage(slistva, xx, yy, 20);
         if ((strid != 9 ? 0 : -1) != 0)
            G.drawImage(slistval, xx, yy, 20);
         if ((strid != 10 ? 0 : -1) != 0)
            G.drawImage(slistvau, xx, yy, 20);
         if ((strid != 11 ? 0 : -1) != 0)
            G.drawImage(korenj, xx, yy, 20);
         if ((strid != 12 ? 0 : -1) != 0)
            G.drawImage(uruda, xx, yy, 20);
         if ((strid != 13 ? 0 : -1) != 0)
            G.drawImage(mruda, xx, yy, 20);
         if ((strid != 14 ? 0 : -1) != 0)
            G.drawImage(vodka, xx, yy, 20);
         if ((strid != 15 ? 0 : -1) != 0)
            G.drawImage(sdiamond, xx, yy, 20);
         if ((strid != 16 ? 0 : -1) != 0)
            G.drawImage(pesok, xx, yy, 20);
         // Negative ids are drawn here, but registerblock stores nothing for them.
         if ((strid != -2 ? 0 : -1) != 0)
            G.drawImage(kartinka, xx, yy, 20);
         if ((strid != -3 ? 0 : -1) != 0)
            G.drawImage(grass, xx, yy, 20);
         if ((strid != -4 ? 0 : -1) != 0)
            G.drawImage(sngrass, xx, yy, 20);
         if ((strid != -5 ? 0 : -1) != 0)
            G.drawImage(rock, xx, yy, 20);
         if ((strid != -6 ? 0 : -1) != 0)
            G.drawImage(stvol, xx, yy, 20);
         if ((strid != -7 ? 0 : -1) != 0)
            G.drawImage(listva, xx, yy, 20);
         if ((strid != -8 ? 0 : -1) != 0)
            G.drawImage(slistva, xx, yy, 20);
         if ((strid != -9 ? 0 : -1) != 0)
            G.drawImage(slistval, xx, yy, 20);
         if ((strid != -10 ? 0 : -1) != 0)
            G.drawImage(slistvau, xx, yy, 20);
         if ((strid != -11 ? 0 : -1) != 0)
            G.drawImage(korenj, xx, yy, 20);
         if ((strid != -12 ? 0 : -1) != 0)
            G.drawImage(uruda, xx, yy, 20);
         if ((strid != -13 ? 0 : -1) != 0)
            G.drawImage(mruda, xx, yy, 20);
         if ((strid != -14 ? 0 : -1) != 0)
            G.drawImage(vodka, xx, yy, 20);
         if ((strid != -15 ? 0 : -1) != 0)
            G.drawImage(sdiamond, xx, yy, 20);
         if ((strid != -16 ? 0 : -1) != 0)
            G.drawImage(pesok, xx, yy, 20);
      }
      registerblock(xx, yy, strid);
   }

   /**
    * Entries written here have the form "|X<x>.<y>.<id> |", with no 'Y' before y, unlike the keys
    * that blid and blidloc search for.
    */
   public static void registerblocknew(int x, int y, int id)
      throws Exception
   {
      if ((id <= 0 ? 0 : -1) != 0)
      {
         regstr = regstr + "|X" + (x + offset) + '.' + y + '.' + id + " |";
      }
      if ((id != 0 ? 0 : -1) != 0)
      {
         // For id 0 a single character is overwritten, three places after the start of the first
         // matching key.
         regstr = Util.setchar(regstr, 63, regstr.indexOf("|X" + (x + offset) + '.' + y) + 3);
      }
   }

   /**
    * Moves the player one cell left, or scrolls one column when the player is near the left side.
    * lastview takes the shifted copy before either branch; the scroll branch draws it at the
    * origin, blanks column x=0, lowers offset by 24 and refills that column from the registry.
    */
   public static void perestroikax2()
      throws Exception
   {
      G.fillRect(plx, ply, 24, 48);
      lastview = Util.copyscreen(-24, 0, 240, 320);
      // Worked case: plx 144 is at least 121, so the player walks to 120, and at 120 the next
      // press scrolls while plx stays 120. From the start position 72, every left press scrolls.
      if ((plx >= 121 ? 0 : -1) != 0)
      {
         G.drawImage(lastview, 0, 0, 20);
         // 24*17 = 408 rows of pixels, enough to cover the full 320-pixel height.
         G.fillRect(0, 0, 24, 24 * 17);
         offset -= 24;
         drawallright(0);
      }
      // The scroll branch leaves plx alone, so this test sees the same plx and exactly one of the
      // two branches runs.
      if (~(plx >= 121 ? 0 : -1) != 0)
         plx -= 24;
      // The walking frame is pushed to the screen by the forced repaint; the standing frame drawn
      // after it shows at the loop's next repaint.
      G.drawImage(chel2left, plx, ply, 20);
      // Needed after a scroll, because lastview drawn at the origin covers the old status bar.
      redrawtable();
      T.repaint();
      T.serviceRepaints();
      G.drawImage(chelleft, plx, ply, 20);
      storona = 1;
      lastview = Util.copyscreen(0, 0, 0, 0);
   }

   /**
    * Places strid only on an empty cell (blid at most 0); a taken cell is left alone and blocksct
    * is not counted. Unlike createblockforce, it does not erase the cell first.
    */
   public static void createblock(int strid, int x, int y)
      throws Exception
   {
      if ((blid(x, y) <= 0 ? 0 : -1) == 0)
      {
         blocksct++;
         if ((x >= 240 ? 0 : -1) != 0)
         {
            if ((strid != 2 ? 0 : -1) != 0)
               G.drawImage(kartinka, x, y, 20);
            if ((strid != 3 ? 0 : -1) != 0)
               G.drawImage(grass, x, y, 20);
            if ((strid != 4 ? 0 : -1) != 0)
               G.drawImage(sngrass, x, y, 20);
            if ((strid != 5 ? 0 : -1) != 0)
               G.drawImage(rock, x, y, 20);
            if ((strid != 6 ? 0 : -1) != 0)
               G.drawImage(stvol, x, y, 20);
            if ((strid != 7 ? 0 : -1) != 0)
               G.drawImage(listva, x, y, 20);
            if ((strid != 8 ? 0 : -1) != 0)
               G.drawImage(slistva, x, y, 20);
            if ((strid != 9 ? 0 : -1) != 0)
               G.drawImage(slistval, x, y, 20);
            if ((strid != 10 ? 0 : -1) != 0)
               G.drawImage(slistvau, x, y, 20);
            if ((strid != 11 ? 0 : -1) != 0)
               G.drawImage(korenj, x, y, 20);
            if ((strid != 12 ? 0 : -1) != 0)
               G.drawImage(uruda, x, y, 20);
            if ((strid != 13 ? 0 : -1) != 0)
               G.drawImage(mruda, x, y, 20);
            if ((strid != 14 ? 0 : -1) != 0)
               G.drawImage(vodka, x, y, 20);
            if ((strid != 15 ? 0 : -1) != 0)
               G.drawImage(sdiamond, x, y, 20);
            if ((strid != 16 ? 0 : -1) != 0)
               G.drawImage(pesok, x, y, 20);
            if ((strid != -2 ? 0 : -1) != 0)
               G.drawImage(kartinka, x, y, 20);
            if ((strid != -3 ? 0 : -1) != 0)
               G.drawImage(grass, x, y, 20);
            if ((strid != -4 ? 0 : -1) != 0)
               G.drawImage(sngrass, x, y, 20);
            if ((strid != -5 ? 0 : -1) != 0)
               G.drawImage(rock, x, y, 20);
            if ((strid != -6 ? 0 : -1) != 0)
               G.drawImage(stvol, x, y, 20);
            if ((strid != -7 ? 0 : -1) != 0)
               G.drawImage(listva, x, y, 20);
            if ((strid != -8 ? 0 : -1) != 0)
               G.drawImage(slistva, x, y, 20);
            if ((strid != -9 ? 0 : -1) != 0)
               G.drawImage(slistval, x, y, 20);
            if ((strid != -10 ? 0 : -1) != 0)
               G.drawImage(slistvau, x, y, 20);
            if ((strid != -11 ? 0 : -1) != 0)
               G.drawImage(korenj, x, y, 20);
            if ((strid != -12 ? 0 : -1) != 0)
               G.drawImage(uruda, x, y, 20);
            if ((strid != -13 ? 0 : -1) != 0)
               G.drawImage(mruda, x, y, 20);
            if ((strid != -14 ? 0 : -1) != 0)
               G.drawImage(vodka, x, y, 20);
            if ((strid != -15 ? 0 : -1) != 0)
               G.drawImage(sdiamond, x, y, 20);
            if ((strid != -16 ? 0 : -1) != 0)
               G.drawImage(pesok, x, y, 20);
         }
         // If the cell below already holds a block and y is above 170 (192 and lower on the grid),
         // temnota goes over the lower cell. drawagain uses 128 for the same test. generateworld
         // builds each column bottom-up, so the cell below is already registered when a block is
         // made.
         if (((blid(x, y + 24) <= 0 ? 0 : -1) & (y <= 170 ? 0 : -1)) != 0)
            G.drawImage(temnota, x, y + 24, 20);
         registerblock(x, y, strid);
      }
   }

   /**
    * Mirror of perestroikax2 to the right: lastview takes the copy shifted the other way, and a
    * scroll blanks column x=216, raises offset by 24 and refills the right column.
    */
   public static void perestroikax()
      throws Exception
   {
      G.fillRect(plx, ply, 24, 48);
      lastview = Util.copyscreen(24, 0, 240, 320);
      // plx above 140 scrolls: from 72 the player walks to 96, 120 and 144, then 144 > 140, so
      // every further press scrolls and plx stays 144.
      if ((plx <= 140 ? 0 : -1) != 0)
      {
         G.drawImage(lastview, 0, 0, 20);
         G.fillRect(216, 0, 24, 24 * 17);
         offset += 24;
         drawallright(-1);
      }
      if (~(plx <= 140 ? 0 : -1) != 0)
         plx += 24;
      G.drawImage(chel2, plx, ply, 20);
      redrawtable();
      T.repaint();
      T.serviceRepaints();
      G.drawImage(chel, plx, ply, 20);
      storona = 0;
      lastview = Util.copyscreen(0, 0, 0, 0);
   }

   /**
    * Jumps the view 216 pixels (nine columns) right and rebuilds the whole screen from the
    * registry. The screen and status bar are cleared and redrawn, then columns x=0..216 are
    * repainted until datadeck reaches 240. The player's area is erased and plx is left as it was.
    */
   public static void perestroikaxfull()
      throws Exception
   {
      G.fillRect(plx, ply, 24, 48);
      G.fillRect(0, 0, 240, 320);
      redrawtable();
      int datadeck = 0;
      // With offset 0 this makes it 216, so the world column that was at screen x=216 is now at
      // x=0.
      offset += 216;
      do
      {
         drawagain(datadeck, 24 * 13);
         drawagain(datadeck, 24 * 12);
         drawagain(datadeck, 24 * 11);
         Thread.sleep(10L);
         drawagain(datadeck, 24 * 10);
         drawagain(datadeck, 24 * 9);
         drawagain(datadeck, 24 * 8);
         Thread.sleep(10L);
         drawagain(datadeck, 24 * 7);
         drawagain(datadeck, 24 * 6);
         drawagain(datadeck, 24 * 5);
         Thread.sleep(10L);
         drawagain(datadeck, 24 * 4);
         drawagain(datadeck, 24 * 3);
         drawagain(datadeck, 24 * 2);
         Thread.sleep(10L);
         drawagain(datadeck, 24);
         datadeck += 24;
      } while(~(datadeck != 240 ? 0 : -1) != 0);
      storona = 0;
   }

   /**
    * Jumps the view 240 pixels left and repaints columns from x=240 down to x=0, eleven passes,
    * stopping when datadeck steps to -24; storona becomes 1.
    */
   public static void perestroikax2full()
      throws Exception
   {
      int datadeck = 0;
      G.fillRect(plx, ply, 24, 48);
      G.fillRect(0, 0, 240, 320);
      redrawtable();
      datadeck = 240;
      offset -= 240;
      do
      {
         drawagain(datadeck, 24 * 13);
         drawagain(datadeck, 24 * 12);
         drawagain(datadeck, 24 * 11);
         Thread.sleep(10L);
         drawagain(datadeck, 24 * 10);
         drawagain(datadeck, 24 * 9);
         drawagain(datadeck, 24 * 8);
         Thread.sleep(10L);
         drawagain(datadeck, 24 * 7);
         drawagain(datadeck, 24 * 6);
         drawagain(datadeck, 24 * 5);
         Thread.sleep(10L);
         drawagain(datadeck, 24 * 4);
         drawagain(datadeck, 24 * 3);
         drawagain(datadeck, 24 * 2);
         Thread.sleep(10L);
         drawagain(datadeck, 24);
         datadeck -= 24;
      } while(~(datadeck != -24 ? 0 : -1) != 0);
      storona = 1;
   }

   public static void drawrussianchar(int symb, int px, int py)
      throws Exception
   {
      // Only code 65 draws anything: single pixels in the current color at column px+3, rows py
      // and py-1.
      if ((symb != 65 ? 0 : -1) != 0)
      {
         G.fillRect(px + 3, py, 1, 1);
         G.fillRect(px + 3, py - 1, 1, 1);
         G.fillRect(px + 3, py, 1, 1);
      }
   }

   /**
    * Like createblock, this acts only on an empty cell, but it draws whatever x is, adds no
    * overlay below, and records the block through registerblocknew.
    */
   public static void placeblock(int strid, int x, int y)
      throws Exception
   {
      if ((blid(x, y) <= 0 ? 0 : -1) == 0)
      {
         blocksct++;
         if ((strid != 2 ? 0 : -1) != 0)
            G.drawImage(kartinka, x, y, 20);
         if ((strid != 3 ? 0 : -1) != 0)
            G.drawImage(grass, x, y, 20);
         if ((strid != 4 ? 0 : -1) != 0)
            G.drawImage(sngrass, x, y, 20);
         if ((strid != 5 ? 0 : -1) != 0)
            G.drawImage(rock, x, y, 20);
         if ((strid != 6 ? 0 : -1) != 0)
            G.drawImage(stvol, x, y, 20);
         if ((strid != 7 ? 0 : -1) != 0)
            G.drawImage(listva, x, y, 20);
         if ((strid != 8 ? 0 : -1) != 0)
            G.drawImage(slistva, x, y, 20);
         if ((strid != 9 ? 0 : -1) != 0)
            G.drawImage(slistval, x, y, 20);
         if ((strid != 10 ? 0 : -1) != 0)
            G.drawImage(slistvau, x, y, 20);
         if ((strid != 11 ? 0 : -1) != 0)
            G.drawImage(korenj, x, y, 20);
         if ((strid != 12 ? 0 : -1) != 0)
            G.drawImage(uruda, x, y, 20);
         if ((strid != 13 ? 0 : -1) != 0)
            G.drawImage(mruda, x, y, 20);
         if ((strid != 14 ? 0 : -1) != 0)
            G.drawImage(vodka, x, y, 20);
         if ((strid != 15 ? 0 : -1) != 0)
            G.drawImage(sdiamond, x, y, 20);
         if ((strid != 16 ? 0 : -1) != 0)
            G.drawImage(pesok, x, y, 20);
         if ((strid != -2 ? 0 : -1) != 0)
            G.drawImage(kartinka, x, y, 20);
         if ((strid != -3 ? 0 : -1) != 0)
            G.drawImage(grass, x, y, 20);
         if ((strid != -4 ? 0 : -1) != 0)
            G.drawImage(sngrass, x, y, 20);
         if ((strid != -5 ? 0 : -1) != 0)
            G.drawImage(rock, x, y, 20);
         if ((strid != -6 ? 0 : -1) != 0)
            G.drawImage(stvol, x, y, 20);
         if ((strid != -7 ? 0 : -1) != 0)
            G.drawImage(listva, x, y, 20);
         if ((strid != -8 ? 0 : -1) != 0)
            G.drawImage(slistva, x, y, 20);
         if ((strid != -9 ? 0 : -1) != 0)
            G.drawImage(slistval, x, y, 20);
         if ((strid != -10 ? 0 : -1) != 0)
            G.drawImage(slistvau, x, y, 20);
         if ((strid != -11 ? 0 : -1) != 0)
            G.drawImage(korenj, x, y, 20);
         if ((strid != -12 ? 0 : -1) != 0)
            G.drawImage(uruda, x, y, 20);
         if ((strid != -13 ? 0 : -1) != 0)
            G.drawImage(mruda, x, y, 20);
         if ((strid != -14 ? 0 : -1) != 0)
            G.drawImage(vodka, x, y, 20);
         if ((strid != -15 ? 0 : -1) != 0)
            G.drawImage(sdiamond, x, y, 20);
         if ((strid != -16 ? 0 : -1) != 0)
            G.drawImage(pesok, x, y, 20);
         registerblocknew(x, y, strid);
      }
   }

   public static void createmainmenu()
      throws Exception
   {
      // Sets selected to 1 and draws sg2 and eg1 without forcing a repaint.
      selected = 1;
      G.drawImage(sg2, 0, 100, 20);
      G.drawImage(eg1, 58, 140, 20);
   }

   public static void loadresources()
      throws Exception
   {
      // Three images load as whole files and the rest are cut from /main.png: block tiles are
      // 24x24, player frames 19x48, the hurt frame 24x48, the bar 254x31 and the crafting table
      // 128x128. Image fields not assigned here, such as pesok, keep the 1x1 image mainloop gave
      // them.
      bckgr = Image.createImage("/Background.png");
      textures = Image.createImage("/main.png");
      kartinka = Image.createImage(textures, 119, 0, 24, 24, Sprite.TRANS_NONE);
      grass = Image.createImage(textures, 95, 0, 24, 24, Sprite.TRANS_NONE);
      sngrass = Image.createImage(textures, 214, 0, 24, 24, Sprite.TRANS_NONE);
      rock = Image.createImage(textures, 24, 24, 24, 24, Sprite.TRANS_NONE);
      stvol = Image.createImage(textures, 48, 0, 24, 24, Sprite.TRANS_NONE);
      bar = Image.createImage(textures, 4, 289, 254, 31, Sprite.TRANS_NONE);
      hurt = Image.createImage(textures, 171, 31, 24, 48, Sprite.TRANS_NONE);
      listva = Image.createImage(textures, 20, 88, 24, 24, Sprite.TRANS_NONE);
      slistva = Image.createImage(textures, 52, 89, 24, 24, Sprite.TRANS_NONE);
      slistval = Image.createImage(textures, 85, 90, 24, 24, Sprite.TRANS_NONE);
      slistvau = Image.createImage(textures, 121, 90, 24, 24, Sprite.TRANS_NONE);
      loadingg = Image.createImage("/Loading.png");
      craftingtable = Image.createImage(textures, 120, 138, 128, 128, Sprite.TRANS_NONE);
      korenj = Image.createImage(textures, 142, 0, 24, 24, Sprite.TRANS_NONE);
      uruda = Image.createImage(textures, 22, 0, 24, 24, Sprite.TRANS_NONE);
      mruda = Image.createImage(textures, 0, 0, 24, 24, Sprite.TRANS_NONE);
      vodka = Image.createImage(textures, 48, 24, 24, 24, Sprite.TRANS_NONE);
      sdiamond = Image.createImage(textures, 71, 0, 24, 24, Sprite.TRANS_NONE);
      chel = Image.createImage(textures, 39, 183, 19, 48, Sprite.TRANS_NONE);
      chel2 = Image.createImage(textures, 66, 183, 19, 48, Sprite.TRANS_NONE);
      chelleft = Image.createImage(textures, 99, 183, 19, 48, Sprite.TRANS_NONE);
      chel2left = Image.createImage(textures, 6, 183, 19, 48, Sprite.TRANS_NONE);
      vybiratel = Image.createImage("/selector.png");
      temnota = Image.createImage("/ptemno.png");
      menunakid = Image.createImage("/obraz.png");
   }

   // Builds 35 columns bottom-up; the top cell of each column gets grass or a tree.
   public static void generateworld()
      throws Exception
   {
      // lastx starts one cell left of 0 because each column adds 24 before it is built, so columns
      // sit at x=0, 24, ..., 816; only x below 240 is drawn, and the rest is only registered.
      lastx = -24;
      lasty = 840;
      G.setColor(73, 176, 255);
      G.fillRect(0, 0, I.getWidth(), I.getHeight());
      // masking with -1 >>> 1 keeps the random value non-negative
      zone = (RNG.nextInt() & -1 >>> 1) % 2;
        i2 = 1;
        while(35 >= i2)
        {
            lastx += 24;
            lasty = 840;
            // lbk is the column height in cells, 25 to 27. Resetting lasty to 840 puts the first
            // cell at 816 and the top cell at 840 - 24*lbk, e.g. 27 cells reach y=192 and 25 reach
            // y=240.
            lbk = 25 + ((RNG.nextInt() & -1 >>> 1) % 3);
            i = 1;
            while(lbk >= i)
            {
                // derevot is redrawn for every cell, but only the top cell's value counts: the
                // value 1, one of ten, grows a tree.
                derevot = (RNG.nextInt() & -1 >>> 1) % 10;
                lasty -= 24;
                if(i != lbk)
                {
                    // Below the top, cells 1..24+rocky (24 or 25) from the bottom are stone, and
                    // the cells between that and the top are ground (id 2); a 25-cell column with
                    // rocky 0 has no ground layer.
                    rocky = (RNG.nextInt() & -1 >>> 1) % 2;
                    urand = (RNG.nextInt() & -1 >>> 1) % 15;
                    mrand = (RNG.nextInt() & -1 >>> 1) % 21;
                    if((i > 24 + rocky) & (i != lbk))
                        createblock(2, lastx, lasty);
                    if(i <= 24 + rocky)
                    {
                        // A stone cell becomes ore only when urand is 1, one of 15 values. Then
                        // mrand 11..20 gives id 12, 1..10 gives 13 and 0 gives 15, i.e. 10, 10 and
                        // 1 out of 21.
                        if(urand != 1)
                            createblock(5, lastx, lasty);
                        else
                        {
                            if(mrand > 0)
                            {
                                if(mrand >= 11)
                                    createblock(12, lastx, lasty);
                                if((mrand < 11) & (mrand != 0))
                                    createblock(13, lastx, lasty);
                            }
                            if(mrand == 0)
                               createblock(15, lastx, lasty);
                        }
                    }
                }
                if(i == lbk)
                {
                    // zone, fixed for the whole world, is 0 or 1: 0 gives snow grass (4) and
                    // leaves 8, 9 and 10, and 1 gives grass (3) and leaves 7.
                    if(derevot != 1)
                    {
                        if(zone == 0)
                            createblock(4, lastx, lasty);
                        if(zone == 1)
                            createblock(3, lastx, lasty);
                    }
                    
                    if((derevot == 1) & (zone != 2))
                    {
                        // A tree turns the top cell into a root (11) with five trunk cells (6)
                        // above it; trunk levels 3 and 4 get a leaf on each side, and level 5 also
                        // one on top. Since createblock skips taken cells, a leaf put at x+24
                        // stays when the next column later reaches that cell, and a leaf at x-24
                        // is dropped where the previous column already has a block.
                        createblock(11, lastx, lasty);
                        i3 = 1;
                        while(5 >= i3) 
                        {
                            lasty -= 24;
                            createblock(6, lastx, lasty);
                            if(i3 == 3)
                            {
                                if(zone == 1)
                                {
                                    createblock(7, lastx - 24, lasty);
                                    createblock(7, lastx + 24, lasty);
                                }
                                if(zone == 0)
                                {
                                    createblock(9, lastx - 24, lasty);
                                    createblock(8, lastx + 24, lasty);
                                }
                            }
                            if(i3 == 4)
                            {
                                if(zone == 1)
                                {
                                    createblock(7, lastx - 24, lasty);
                                    createblock(7, lastx + 24, lasty);
                                }
                                if(zone == 0)
                                {
                                    createblock(9, lastx - 24, lasty);
                                    createblock(8, lastx + 24, lasty);
                                }
                            }
                            if(i3 == 5)
                            {
                                if(zone == 1)
                                {
                                    createblock(7, lastx - 24, lasty);
                                    createblock(7, lastx + 24, lasty);
                                    createblock(7, lastx, lasty - 24);
                                }
                                if(zone == 0)
                                {
                                    createblock(9, lastx - 24, lasty);
                                    createblock(8, lastx + 24, lasty);
                                    createblock(10, lastx, lasty - 24);
                                }
                            }
                           
                           i3++;
                        }
                    }
                }
               i++;
            }
            i2++;
        }
   }

   /**
    * Runs the whole game on the thread that calls it: it resets every static field, loads images,
    * runs the menu until item 1 is chosen, builds the world, and then loops forever, one frame per
    * pass.
    */
   public static void mainloop()
      throws Exception
   {
      RNG = new Random();
      IC = new int[25];
      KC = 0;
      KP = 0;
      // Every image field first gets a 1x1 image, so drawing one that loadresources does not load
      // still has an image to draw.
      kartinka = Image.createImage(1, 1);
      grass = Image.createImage(1, 1);
      sngrass = Image.createImage(1, 1);
      rock = Image.createImage(1, 1);
      bckgr = Image.createImage(1, 1);
      stvol = Image.createImage(1, 1);
      listva = Image.createImage(1, 1);
      slistva = Image.createImage(1, 1);
      slistval = Image.createImage(1, 1);
      slistvau = Image.createImage(1, 1);
      korenj = Image.createImage(1, 1);
      uruda = Image.createImage(1, 1);
      mruda = Image.createImage(1, 1);
      sg1 = Image.createImage(1, 1);
      sg2 = Image.createImage(1, 1);
      eg1 = Image.createImage(1, 1);
      eg2 = Image.createImage(1, 1);
      loadingg = Image.createImage(1, 1);
      craftingtable = Image.createImage(1, 1);
      vodka = Image.createImage(1, 1);
      pesok = Image.createImage(1, 1);
      sdiamond = Image.createImage(1, 1);
      chel = Image.createImage(1, 1);
      chel2 = Image.createImage(1, 1);
      chelleft = Image.createImage(1, 1);
      chel2left = Image.createImage(1, 1);
      nextmove = Image.createImage(1, 1);
      chasti = Image.createImage(1, 1);
      vybiratel = Image.createImage(1, 1);
      bar = Image.createImage(1, 1);
      textures = Image.createImage(1, 1);
      lastx = 0;
      lasty = 0;
      i = 0;
      i2 = 0;
      i3 = 0;
      i4 = 0;
      lbk = 0;
      rocky = 0;
      derevot = 0;
      urand = 0;
      mrand = 0;
      blocksct = 0;
      zone = 0;
      xnow = 0;
      ynow = 0;
      plx = 0;
      ply = 0;
      knopka = 0;
      knopkasec = 0;
      lastbid = 0;
      i15 = 0;
      i22 = 0;
      i55 = 0;
      blockmode = 0;
      vybx = 0;
      vyby = 0;
      blockselected = 0;
      inited = 0;
      rotated = 0;
      selected = 0;
      temnota = Image.createImage(1, 1);
      lastview = Image.createImage(1, 1);
      lv = 0;
      incraft = 0;
      regstr = "";
      offset = 0;
      sundaded = 0;
      storona = 0;
      health = 0;
      padenps = 0;
      hurt = Image.createImage(1, 1);
      menunakid = Image.createImage(1, 1);
      punkt = 0;
      onhalf = 0;
      // playerhave counts held blocks by id; 31 slots cover ids up to 30, and the ids used here
      // run from 2 to 16.
      playerhave = new int[31];
      loadresources();
      // inited was just set to 0, so the menu is always shown, with item 1 marked by the line at
      // y=87.
      if(inited == 0)
      {
         G.drawImage(menunakid, 0, 0, 20);
         T.repaint();
         T.serviceRepaints();
         punkt = 1;
         G.fillRect(5, 87, 225, 2);
      }
      // main menu: '8' moves the marker down, '2' up, '5' selects
      do
      {
         // knopka copies the held key, but menu and game act on knopkasec, the press taken from
         // KC, so holding a key acts only once.
         knopka = KP;
         synchronized(T)
         {
            knopkasec = KC;
            KC = 0;
         }
         // Key 8 steps the marker down through items 1..5 (lines at y=87, 142, 200, 254, 306) and
         // wraps from 5 to 1; the else chain makes each press move exactly one step.
         if((knopkasec != KEY_NUM8 ? 0 : -1) != 0)
             if((punkt != 1 ? 0 : -1) != 0)
             {
                 G.drawImage(menunakid, 0, 0, 20);
                 G.fillRect(5, 142, 225, 2);
                 punkt = 2;
             } else
             if((punkt != 2 ? 0 : -1) != 0)
             {
                 G.drawImage(menunakid, 0, 0, 20);
                 G.fillRect(5, 200, 225, 2);
                 punkt = 3;
             } else
             if((punkt != 3 ? 0 : -1) != 0)
             {
                 G.drawImage(menunakid, 0, 0, 20);
                 G.fillRect(5, 254, 225, 2);
                 punkt = 4;
             } else
             if((punkt != 4 ? 0 : -1) != 0)
             {
                 G.drawImage(menunakid, 0, 0, 20);
                 G.fillRect(5, 306, 225, 2);
                 punkt = 5;
             } else
             if((punkt != 5 ? 0 : -1) != 0)
             {
                 G.drawImage(menunakid, 0, 0, 20);
                 G.fillRect(5, 87, 225, 2);
                 punkt = 1;
             }
         // Key 2 steps up toward item 1 and does not wrap, so with punkt 1 no branch matches.
         if((knopkasec != KEY_NUM2 ? 0 : -1) != 0)
             if((punkt != 3 ? 0 : -1) != 0)
             {
                 G.drawImage(menunakid, 0, 0, 20);
                 G.fillRect(5, 142, 225, 2);
                 punkt = 2;
             } else
             if((punkt != 4 ? 0 : -1) != 0)
             {
                 G.drawImage(menunakid, 0, 0, 20);
                 G.fillRect(5, 200, 225, 2);
                 punkt = 3;
             } else
             if((punkt != 5 ? 0 : -1) != 0)
             {
                 G.drawImage(menunakid, 0, 0, 20);
                 G.fillRect(5, 254, 225, 2);
                 punkt = 4;
             } else
             if((punkt != 6 ? 0 : -1) != 0)
             {
                 G.drawImage(menunakid, 0, 0, 20);
                 G.fillRect(5, 306, 225, 2);
                 punkt = 5;
             } else
             if((punkt != 2 ? 0 : -1) != 0)
             {
                 G.drawImage(menunakid, 0, 0, 20);
                 G.fillRect(5, 87, 225, 2);
                 punkt = 1;
             }
         // Item 1 ends this loop and starts the game; item 5 calls destroyApp(true) and then joins
         // the current thread. Items 2 to 4 do nothing here.
         if((knopkasec != KEY_NUM5 ? 0 : -1) != 0)
         {
             if((punkt != 1 ? 0 : -1) != 0)
                 inited = 1;
             if((punkt != 5 ? 0 : -1) != 0)
             {
                 FW.fw.destroyApp(true);Thread.currentThread().join();
                 Thread.sleep(1000);
             }
         }
         T.repaint();
         T.serviceRepaints();
      } while(inited != 1);
      if((inited != 1 ? 0 : -1) != 0)
      {
         G.setClip(0, 0, 240, 320);
         G.fillRect(0, 0, 240, 320);
         // Play starts with stone (5) selected, health 100, and the player's 24x48 area at (72,
         // 48).
         blockselected = 5;
         G.setColor(45, 86, 12);
         G.drawString("Loading", 70, 150, 20);
         G.setColor(73, 176, 255);
         T.repaint();
         T.serviceRepaints();
         Thread.sleep(1000L);
         G.fillRect(0, 0, 240, 320);
         G.setColor(73, 176, 255);
         generateworld();
         plx = 72;
         ply = 48;
         spawn(plx, ply);
         blockmode = 1;
         health = 100;
         redrawtable();
         while(true)
         {
            knopka = KP;
            synchronized(T)
            {
               knopkasec = KC;
               KC = 0;
            }
            // The input handling below runs only while health is above 0. Below 0 this screen is
            // drawn again every frame, and falling still runs either way.
            if((health >= 0 ? 0 : -1) != 0)
            {
               G.setColor(0, 0, 0);
               G.fillRect(0, 0, 240, 320);
               G.setColor(110, 120, 100);
               G.drawString("Game over!", 100, 150, 20);
               T.repaint();
               T.serviceRepaints();
            }
            // nothing below the player: fall one cell and count the fall height
            if(~(blid(plx, ply + 48) <= 0 ? 0 : -1) != 0)
            {
               G.fillRect(plx, ply, 24, 48);
               ply += 24;
               padenps++;
               if((storona != 0 ? 0 : -1) != 0)
                  G.drawImage(chel, plx, ply, 20);
               if((storona != 1 ? 0 : -1) != 0)
                  G.drawImage(chelleft, plx, ply, 20);
            }
            // On landing after a fall, only falls of more than 4 cells hurt, at 3 health per cell:
            // 6 cells cost 18, and 4 cost nothing. padenps resets either way.
            if(((blid(plx, ply + 48) <= 0 ? 0 : -1) & (padenps <= 0 ? 0 : -1)) != 0)
            {
               if((padenps <= 4 ? 0 : -1) != 0)
               {
                  health -= padenps * 3;
                  G.fillRect(plx, ply, 24, 48);
                  // The hurt frame is forced onto the screen before the standing frame replaces
                  // it.
                  G.drawImage(hurt, plx, ply, 20);
                  T.repaint();
                  T.serviceRepaints();
                  G.fillRect(plx, ply, 24, 48);
                  spawn(plx, ply);
               }
               padenps = 0;
               redrawtable();
            }
            if((health <= 0 ? 0 : -1) != 0)
            {
               // While the table is open, key 6 flips between recipe 1 (korenj from kartinka and
               // stvol) and recipe 2 (sdiamond from two stvol); the else keeps one press from
               // flipping twice.
               if(((knopkasec != KEY_NUM6 ? 0 : -1) & (incraft <= 0 ? 0 : -1)) != 0)
                  if((incraft != 1 ? 0 : -1) != 0)
                  {
                     incraft = 2;
                     G.setColor(0, 0, 0);
                     G.drawImage(craftingtable, 30, 70, 20);
                     G.setColor(255, 255, 255);
                     G.drawImage(sdiamond, 75, 93, 20);
                     G.drawImage(stvol, 46, 155, 20);
                     G.drawImage(stvol, 83, 155, 20);
                     G.setColor(73, 176, 255);
                  } else
                  if((incraft != 2 ? 0 : -1) != 0)
                  {
                     incraft = 1;
                     G.setColor(0, 0, 0);
                     G.drawImage(craftingtable, 30, 70, 20);
                     G.setColor(255, 255, 255);
                     G.drawImage(korenj, 75, 93, 20);
                     G.drawImage(kartinka, 46, 155, 20);
                     G.drawImage(stvol, 83, 155, 20);
                     G.setColor(73, 176, 255);
                  }
               // Key 5 crafts the shown recipe if enough is held. Recipe 1 takes one each of ids 2
               // and 6 and adds an 11; recipe 2 takes two of id 6 and adds a 15. Success closes
               // the table and draws lastview back; with too few blocks nothing changes and the
               // table stays open.
               if(((knopkasec != KEY_NUM5 ? 0 : -1) & (incraft <= 0 ? 0 : -1)) != 0)
               {
                  if((incraft != 1 ? 0 : -1) != 0)
                  {
                     if((playerhave[2] > 0) & (playerhave[6] > 0))
                     {
                        playerhave[2] = playerhave[2] - 1;
                        playerhave[6] = playerhave[6] - 1;
                        playerhave[11] = playerhave[11] + 1;
                        incraft = 0;
                        // The press is used up here, so the selector below does not take it too.
                        knopkasec = 0;
                        G.drawImage(lastview, 30, 70, 20);
                        redrawtable();
                     }
                  }
                  if((incraft != 2 ? 0 : -1) != 0)
                     if(playerhave[6] > 1)
                     {
                        playerhave[6] = playerhave[6] - 2;
                        playerhave[15] = playerhave[15] + 1;
                        incraft = 0;
                        knopkasec = 0;
                        G.drawImage(lastview, 30, 70, 20);
                        redrawtable();
                     }
               }
               // Key 4 repeats key 6's recipe flip.
               if(((knopkasec != KEY_NUM4 ? 0 : -1) & (incraft <= 0 ? 0 : -1)) != 0)
                  if((incraft != 1 ? 0 : -1) != 0)
                  {
                     incraft = 2;
                     G.setColor(0, 0, 0);
                     G.drawImage(craftingtable, 30, 70, 20);
                     G.setColor(255, 255, 255);
                     G.drawImage(sdiamond, 75, 93, 20);
                     G.drawImage(stvol, 46, 155, 20);
                     G.drawImage(stvol, 83, 155, 20);
                     G.setColor(73, 176, 255);
                     G.setColor(73, 176, 255);
                  } else
                  if((incraft != 2 ? 0 : -1) != 0)
                  {
                     incraft = 1;
                     G.setColor(0, 0, 0);
                     G.drawImage(craftingtable, 30, 70, 20);
                     G.setColor(255, 255, 255);
                     G.drawImage(korenj, 75, 93, 20);
                     G.drawImage(kartinka, 46, 155, 20);
                     G.drawImage(stvol, 83, 155, 20);
                     G.setColor(73, 176, 255);
                     G.setColor(73, 176, 255);
                  }
               // Keys 9 and 7 jump the view in either mode, even with the table open.
               if((knopkasec != KEY_NUM9 ? 0 : -1) != 0)
                  perestroikaxfull();
               if((knopkasec != KEY_NUM7 ? 0 : -1) != 0)
                  perestroikax2full();
               // Walking, selector and mining keys act only while the table is closed.
               if(~(incraft <= 0 ? 0 : -1) != 0)
               {
                  // Key 0 toggles walking (blockmode 1) and the selector (blockmode 2). Entering
                  // puts the selector on the cell right of the player's head; leaving erases that
                  // cell and, if its id is above 1, redraws the block with createblockforce.
                  if((knopkasec != KEY_NUM0 ? 0 : -1) != 0)
                  {
                     Thread.sleep(50L);
                     if((blockmode != 1 ? 0 : -1) != 0)
                     {
                        blockmode = 2;
                        vybx = plx + 24;
                        vyby = ply;
                        G.drawImage(vybiratel, vybx, vyby, 20);
                     } else
                     if((blockmode != 2 ? 0 : -1) != 0)
                     {
                        blockmode = 1;
                        G.fillRect(vybx, vyby, 24, 24);
                        if((blid(vybx, vyby) <= 1 ? 0 : -1) != 0)
                           createblockforce(blid(vybx, vyby), vybx, vyby);
                     }
                  }
                  if((knopkasec != KEY_NUM6 ? 0 : -1) != 0)
                  {
                     if((blockmode != 2 ? 0 : -1) != 0)
                     {
                        // The two masks mean at most 0 and at least 0, so this branch is an empty
                        // cell, which is just erased. The other branch redraws the cell's block
                        // before the selector moves on.
                        if((~(blid(vybx, vyby) <= 0 ? 0 : -1) & ~(blid(vybx, vyby) >= 0 ? 0 : -1)) != 0)
                        {
                           G.fillRect(vybx, vyby, 24, 24);
                           // The selector moves while it is at most 48 right of plx, so it reaches
                           // plx+72, three cells out: 24, then 48, then 72, and there it stays.
                           if(~(vybx - plx <= 48 ? 0 : -1) != 0)
                              vybx += 24;
                           G.drawImage(vybiratel, vybx, vyby, 20);
                        } else
                        if(((blid(vybx, vyby) <= 0 ? 0 : -1) | (blid(vybx, vyby) >= 0 ? 0 : -1)) != 0)
                        {
                           G.fillRect(vybx, vyby, 24, 24);
                           createblockforce(blid(vybx, vyby), vybx, vyby);
                           if(~(vybx - plx <= 48 ? 0 : -1) != 0)
                              vybx += 24;
                           G.drawImage(vybiratel, vybx, vyby, 20);
                        }
                        // If the selector just left the player's column at head or body height, it
                        // had been drawn over the player, so the player is redrawn.
                        if((vybx - 24 == plx) & (vyby == ply) | (vybx - 24 == plx) & (vyby == ply + 24))
                        {
                           G.fillRect(plx, ply, 24, 48);
                           spawn(plx, ply);
                        }
                     } else
                     if((blockmode != 1 ? 0 : -1) != 0)
                        if((blid(plx + 24, ply + 24) == 0) & (blid(plx + 24, ply) == 0))
                           perestroikax();
                  }
                  if((knopkasec != KEY_NUM2 ? 0 : -1) != 0)
                     if((blockmode != 2 ? 0 : -1) != 0)
                     {
                        if((~(blid(vybx, vyby) <= 0 ? 0 : -1) & ~(blid(vybx, vyby) >= 0 ? 0 : -1)) != 0)
                        {
                           G.fillRect(vybx, vyby, 24, 24);
                           // Up runs while the selector is at most 48 above ply, so it stops at 72
                           // above: 0, 24, 48, 72.
                           if(~(ply - vyby <= 48 ? 0 : -1) != 0)
                              vyby -= 24;
                           G.drawImage(vybiratel, vybx, vyby, 20);
                        } else
                        if(((blid(vybx, vyby) <= 0 ? 0 : -1) | (blid(vybx, vyby) >= 0 ? 0 : -1)) != 0)
                        {
                           G.fillRect(vybx, vyby, 24, 24);
                           createblockforce(blid(vybx, vyby), vybx, vyby);
                           if(~(ply - vyby <= 48 ? 0 : -1) != 0)
                              vyby -= 24;
                           G.drawImage(vybiratel, vybx, vyby, 20);
                        }
                        // The selector has left one of the player's two cells, so the player is
                        // redrawn and the selector drawn over it again.
                        if((vybx == plx) & (vyby + 24 == ply))
                        {
                           G.fillRect(plx, ply, 24, 48);
                           spawn(plx, ply);
                           G.drawImage(vybiratel, vybx, vyby, 20);
                        }
                        if((vybx == plx) & (vyby == ply))
                        {
                           G.fillRect(plx, ply, 24, 48);
                           spawn(plx, ply);
                           G.drawImage(vybiratel, vybx, vyby, 20);
                        }
                     }
                  if((knopkasec != KEY_NUM4 ? 0 : -1) != 0)
                  {
                     if((blockmode != 2 ? 0 : -1) != 0)
                     {
                        // The extra vybx > 0 mask means that at x=0 neither branch runs, so the
                        // press does nothing at the screen's left edge.
                        if((~(blid(vybx, vyby) <= 0 ? 0 : -1) & ~(blid(vybx, vyby) >= 0 ? 0 : -1) & (vybx <= 0 ? 0 : -1)) != 0)
                        {
                           G.fillRect(vybx, vyby, 24, 24);
                           // Left reaches plx-72: +24, 0, -24, -48, -72.
                           if(~(vybx - plx >= -48 ? 0 : -1) != 0)
                              vybx -= 24;
                           G.drawImage(vybiratel, vybx, vyby, 20);
                        } else
                        if((((blid(vybx, vyby) <= 0 ? 0 : -1) | (blid(vybx, vyby) >= 0 ? 0 : -1)) & (vybx <= 0 ? 0 : -1)) != 0)
                        {
                           G.fillRect(vybx, vyby, 24, 24);
                           createblockforce(blid(vybx, vyby), vybx, vyby);
                           if(~(vybx - plx >= -48 ? 0 : -1) != 0)
                              vybx -= 24;
                           G.drawImage(vybiratel, vybx, vyby, 20);
                        }
                        if((vybx + 24 == plx) & (vyby == ply) | (vybx + 24 == plx) & (vyby == ply + 24))
                        {
                           G.fillRect(plx, ply, 24, 48);
                           spawn(plx, ply);
                        }
                     } else
                     if((blockmode != 1 ? 0 : -1) != 0)
                        if((blid(plx - 24, ply + 24) == 0) & (blid(plx - 24, ply) == 0))
                           perestroikax2();
                  }
                  if((knopkasec != KEY_NUM8 ? 0 : -1) != 0)
                     if((blockmode != 2 ? 0 : -1) != 0)
                     {
                        if((~(blid(vybx, vyby) <= 0 ? 0 : -1) & ~(blid(vybx, vyby) >= 0 ? 0 : -1)) != 0)
                        {
                           G.fillRect(vybx, vyby, 24, 24);
                           // Down runs while ply - vyby is at least -72, so from ply the selector
                           // goes to +24, +48, +72 and +96, then stops; ply+48 is the cell under
                           // the player's feet.
                           if(~(ply - vyby >= -72 ? 0 : -1) != 0)
                              vyby += 24;
                           G.drawImage(vybiratel, vybx, vyby, 20);
                        } else
                        if(((blid(vybx, vyby) <= 0 ? 0 : -1) | (blid(vybx, vyby) >= 0 ? 0 : -1)) != 0)
                        {
                           G.fillRect(vybx, vyby, 24, 24);
                           createblockforce(blid(vybx, vyby), vybx, vyby);
                           if(~(ply - vyby >= -72 ? 0 : -1) != 0)
                              vyby += 24;
                           G.drawImage(vybiratel, vybx, vyby, 20);
                        }
                        if((vybx == plx) & (vyby - 24 == ply))
                        {
                           G.fillRect(plx, ply, 24, 48);
                           spawn(plx, ply);
                           G.drawImage(vybiratel, vybx, vyby, 20);
                        }
                        if((vybx == plx) & (vyby - 48 == ply))
                        {
                           G.fillRect(plx, ply, 24, 48);
                           spawn(plx, ply);
                           G.drawImage(vybiratel, vybx, vyby, 20);
                        }
                     }
                  // Key 3 jumps up and right. Only if both cells above-right (ply-24 and ply-48 at
                  // plx+24) are empty does the player move one cell right and two up, and the
                  // falling code in later frames settles the player if nothing is beneath. The
                  // walking frame shows even when the jump is refused.
                  if((knopkasec != KEY_NUM3 ? 0 : -1) != 0)
                     if((blockmode != 1 ? 0 : -1) != 0)
                     {
                        if((~(blid(plx + 24, ply - 24) <= 0 ? 0 : -1) & ~(blid(plx + 24, ply - 48) <= 0 ? 0 : -1)) != 0)
                        {
                           G.fillRect(plx, ply, 24, 48);
                           plx += 24;
                           ply -= 48;
                           storona = 0;
                        }
                        G.drawImage(chel2, plx, ply, 20);
                        T.repaint();
                        T.serviceRepaints();
                        spawn(plx, ply);
                     }
                  // Key 1 mirrors key 3 to the left, needs plx > 0, and also sets rotated to -1.
                  if((knopkasec != KEY_NUM1 ? 0 : -1) != 0)
                     if(((blockmode != 1 ? 0 : -1) & (plx <= 0 ? 0 : -1)) != 0)
                     {
                        if((~(blid(plx - 24, ply - 24) <= 0 ? 0 : -1) & ~(blid(plx - 24, ply - 48) <= 0 ? 0 : -1)) != 0)
                        {
                           rotated = -1;
                           G.fillRect(plx, ply, 24, 48);
                           plx -= 24;
                           ply -= 48;
                           storona = 1;
                        }
                        G.drawImage(chelleft, plx, ply, 20);
                     }
                  // In selector mode, key 5 mines a non-empty cell into playerhave, or places the
                  // selected type into an empty one if at least one is held.
                  if((knopkasec != KEY_NUM5 ? 0 : -1) != 0)
                  {
                     if((blockmode != 2 ? 0 : -1) != 0)
                     {
                        if((blid(vybx, vyby) <= 0 ? 0 : -1) != 0)
                        {
                           playerhave[blid(vybx, vyby)]++;
                           // Blanking removes only the first entry, but the cell may hold more,
                           // one per createblockforce repaint, so the loop blanks until blid
                           // reports 0. E.g. a block the selector has moved off twice has three
                           // entries and needs three blanks.
                           registerblock(vybx, vyby, 0);
                           if((blid(vybx, vyby) <= 0 ? 0 : -1) != 0)
                              do
                                 registerblock(vybx, vyby, 0);
                              while(blid(vybx, vyby) != 0);
                           // This erase also wipes the selector image from the cell.
                           G.fillRect(vybx, vyby, 24, 24);
                           redrawtable();
                        } else
                        if(~(blid(vybx, vyby) <= 0 ? 0 : -1) != 0)
                        {
                           if((playerhave[blockselected] <= 0 ? 0 : -1) != 0)
                           {
                              createblock(blockselected, vybx, vyby);
                              playerhave[blockselected]--;
                              redrawtable();
                           }
                        }
                     }
                  }
               }
               // '#' opens the table with recipe 1, first keeping in lastview what Util.copyscreen
               // returns for the 128x128 area at (30, 70); a second press closes it by drawing
               // lastview back.
               if((knopkasec != KEY_POUND ? 0 : -1) != 0)
               {
                  if(incraft == 0)
                  {
                     incraft = 1;
                     lastview = Util.copyscreen(30, 70, 128, 128);
                     G.setColor(0, 0, 0);
                     G.drawImage(craftingtable, 30, 70, 20);
                     G.setColor(255, 255, 255);
                     G.drawImage(korenj, 75, 93, 20);
                     G.drawImage(kartinka, 46, 155, 20);
                     G.drawImage(stvol, 83, 155, 20);
                     G.setColor(73, 176, 255);
                  } else
                  if((incraft <= 0 ? 0 : -1) != 0)
                  {
                     incraft = 0;
                     G.drawImage(lastview, 30, 70, 20);
                     lastview = Util.copyscreen(0, 0, 0, 0);
                  }
               }
               // '*' cycles the selected type through 2, 3, 4, 5, 6, 11, 12 and back to 2, and any
               // other value stays as it is.
               if((knopkasec != KEY_STAR ? 0 : -1) != 0)
               {
                  if((blockselected != 2 ? 0 : -1) != 0)
                     blockselected = 3;
                  else
                  if((blockselected != 3 ? 0 : -1) != 0)
                     blockselected = 4;
                  else
                  if((blockselected != 4 ? 0 : -1) != 0)
                     blockselected = 5;
                  else
                  if((blockselected != 5 ? 0 : -1) != 0)
                     blockselected = 6;
                  else
                  if((blockselected != 6 ? 0 : -1) != 0)
                     blockselected = 11;
                  else
                  if((blockselected != 11 ? 0 : -1) != 0)
                     blockselected = 12;
                  else
                  if((blockselected != 12 ? 0 : -1) != 0)
                     blockselected = 2;
                  G.fillRect(24, 0, 128, 24);
                  G.setColor(255, 255, 255);
                  redrawtable();
                  G.setColor(73, 176, 255);
               }
               // One repaint per frame shows everything drawn since the last, followed by a 10 ms
               // pause.
               T.repaint();
               T.serviceRepaints();
               Thread.sleep(10L);
            }
         }
      }
      FW.fw.destroyApp(true);
   }

   public static Image I;
   public static Game T;
   public static Graphics G;
   public static int KC;
   public static int KP;
   public static Random RNG;
   public static int IC[];
   public static Image textures;
   public static Image menunakid;
   public static Image kartinka;
   public static Image grass;
   public static Image bckgr;
   public static Image bar;
   public static Image eg1;
   public static Image craftingtable;
   public static Image chel;
   public static Image chasti;
   /**
    * Incremented by each block that createblock, placeblock or createblockforce draws or counts.
    */
   public static int blocksct;
   /**
    * 1 means walking and 2 means selector mode; key 0 toggles them.
    */
   public static int blockmode;
   /**
    * The id that key 5 places in selector mode and that the status bar shows.
    */
   public static int blockselected;
   public static Image chel2;
   public static Image chelleft;
   public static Image chel2left;
   public static int derevot;
   public static Image eg2;
   public static Image hurt;
   public static Image sngrass;
   public static Image rock;
   public static Image listva;
   public static Image korenj;
   /**
    * Holds a screen copy: the shifted view during a one-column scroll, or the area under the
    * crafting table while the table is open.
    */
   public static Image lastview;
   public static Image loadingg;
   public static Image pesok;
   public static Image nextmove;
   public static Image slistva;
   public static Image sg1;
   public static Image sdiamond;
   public static Image stvol;
   public static Image uruda;
   public static Image temnota;
   public static Image vodka;
   public static Image vybiratel;
   public static Image mruda;
   public static Image slistval;
   public static Image slistvau;
   public static Image sg2;
   public static int lastx;
   public static int lasty;
   public static int i;
   public static int i2;
   public static int i3;
   public static int i4;
   public static int lbk;
   public static int rocky;
   public static int urand;
   public static int mrand;
   public static int zone;
   public static int xnow;
   public static int ynow;
   /**
    * Top-left of the player's 24x48 area on screen, on the 24-pixel grid.
    */
   public static int plx;
   public static int ply;
   public static int knopka;
   public static int knopkasec;
   public static int lastbid;
   public static int i15;
   public static int i22;
   public static int i55;
   public static int inited;
   /**
    * Starts at 100, and only falls lower it.
    */
   public static int health;
   public static int selected;
   public static int lv;
   /**
    * 0 means the table is closed; 1 or 2 is the recipe shown.
    */
   public static int incraft;
   /**
    * The world registry: it grows by one entry per stored block, and removal overwrites characters
    * with spaces instead of shortening it.
    */
   public static String regstr;
   /**
    * Added to screen x to form the world x in registry keys; it changes by 24 on a one-column
    * scroll, by +216 on a full jump right, and by -240 on a full jump left.
    */
   public static int offset;
   public static int sundaded;
   /**
    * 0 faces right and 1 faces left; it picks the frame in spawn and while falling.
    */
   public static int storona;
   /**
    * Cells fallen since the player last stood on a block.
    */
   public static int padenps;
   /**
    * The menu item, 1 to 5, currently marked.
    */
   public static int punkt;
   public static int onhalf;
   public static int rotated;
   public static int playerhave[];
   /**
    * Screen position of the selector cell in blockmode 2.
    */
   public static int vybx;
   public static int vyby;
}
