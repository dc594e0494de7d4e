import org.junit.Test;

// Job 6: '3' and '1' jump two cells up and one across when those cells are empty.
public class JumpTest
{

   @Test
   public void jumpsClimbOntoBlocksUnlessTheWayIsTaken()
      throws Exception
   {
      Phone.newGame();
      Phone.flat(Phone.cell(96, 240, 5) + Phone.cell(96, 216, 5) + Phone.cell(120, 144, 5)
         + Phone.cell(72, 168, 5) + Phone.cell(48, 72, 5));
      Phone.press('3');
      Phone.assertAt(96, 168, 0);
      Phone.press('3');
      Phone.assertAt(96, 168, 0);
      Phone.press('1');
      Phone.assertAt(72, 120, 0);
      Phone.press('1');
      Phone.assertAt(72, 120, 0);
   }
}
