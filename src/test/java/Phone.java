import static org.junit.Assert.assertEquals;

import java.util.function.BooleanSupplier;

import org.microemu.app.Headless;

// Starts FW through MicroEmulator's headless host, as a phone would, and drives Game with keys.
public class Phone
{

   public static void start()
      throws Exception
   {
      Headless.main(new String[] {"--appclassloader", "system", "FW"});
      waitFor(() -> Game.punkt == 1);
   }

   // Starts a new game from the menu and waits until the player has landed.
   public static void newGame()
      throws Exception
   {
      start();
      press('5');
      waitFor(() -> landed());
   }

   // Replaces the world with the given entries and a floor whose top is at y, under every column
   // that the tests reach.
   public static void world(int floor, String cells)
   {
      String s = cells;
      for(int x = -480; x <= 1440; x += 24)
         s += "|X" + x + ".Y" + floor + ".5 |";
      Game.regstr = s;
   }

   // A floor at y 264, with the player standing on it at (72, 216), then the entries.
   public static void flat(String cells)
      throws Exception
   {
      world(264, "");
      waitFor(() -> landed() && Game.ply == 216);
      world(264, cells);
   }

   // A registry entry for the cell at screen (x, y).
   public static String cell(int x, int y, int id)
   {
      return "|X" + (x + Game.offset) + ".Y" + y + "." + id + " |";
   }

   public static boolean landed()
   {
      try
      {
         return Game.health > 0 && Game.padenps == 0 && Game.blid(Game.plx, Game.ply + 48) > 0;
      }
      catch(Exception e)
      {
         return false;
      }
   }

   // Presses each key and returns once the game loop has handled it: the loop clears KC when it
   // reads a key, so a second, unused code is cleared only after the first key's turn is over.
   public static void press(int... keys)
      throws Exception
   {
      for(int key : keys)
      {
         Game.T.keyPressed(key);
         Game.T.keyReleased(key);
         waitFor(() -> Game.KC == 0);
         Game.T.keyPressed(-1);
         Game.T.keyReleased(-1);
         waitFor(() -> Game.KC == 0);
      }
   }

   public static void assertAt(int plx, int ply, int offset)
   {
      assertEquals(plx, Game.plx);
      assertEquals(ply, Game.ply);
      assertEquals(offset, Game.offset);
   }

   public static void waitFor(BooleanSupplier done)
      throws Exception
   {
      long end = System.currentTimeMillis() + 20000;
      while(!done.getAsBoolean())
      {
         if(System.currentTimeMillis() > end)
            throw new AssertionError("timed out");
         Thread.sleep(5);
      }
   }

   public static final int SKY = 0x49b0ff;
   public static final int BLOCK = 0x966432;

   // The colour of the back buffer at (x, y), as 0xRRGGBB.
   public static int pixel(int x, int y)
   {
      int[] rgb = new int[1];
      Game.I.getRGB(rgb, 0, 1, x, y, 1, 1);
      return rgb[0] & 0xffffff;
   }
}
