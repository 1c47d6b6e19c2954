/*
 * Holds objects that fall due after a number of ticks, as a linked list where each entry's time
 * counts from the entry before it. tick lowers only the front time and hands back every entry that
 * reaches zero.
 */
import java.util.Enumeration;
import java.util.Stack;

public class TimeList {

  protected Head theHead = new Head();
  
  /**
   * With gaps 3,4 (due at 3 and 7), delay 5 stops at the second entry, inserts 5-(7-4)=2 before it
   * and cuts it to 7-5=2, giving 3,2,2.
   */
  public void addElement(int delay,Object o) {
    int temp=0;
    noticeEntry tempo=null;
    noticeEntry current=(noticeEntry)theHead.first();
    while(temp<delay && current!=null) {
      temp+=current.time;
      tempo=current;
      current=(noticeEntry)current.suc();
    }
    if(tempo==null) {
      new noticeEntry(delay,o).follow(theHead);
      return;
    }
    if(temp>=delay) {
      if(tempo.pred()==null) {
	new noticeEntry(delay,o).precede(tempo);
      } else {
	new noticeEntry(delay-(temp-tempo.time),o).precede(tempo);
      }
      tempo.time=temp-delay;
      return;
    }
    new noticeEntry(delay-temp,o).into(theHead);
  }

  public Enumeration tick() {
    Stack ret=new Stack();
    noticeEntry temp=(noticeEntry)theHead.first();
    if(temp!=null) {
      temp.time--;
      while((temp!=null) && (temp.time<=0)) {
	ret.push(temp.o);
	noticeEntry temp1=temp;
	temp=(noticeEntry)temp.suc();
	temp1.out();
      }
    }
    // Stack enumerates in push order, so items come out in list order.
    return ret.elements();
  }
  
  public String toString() {
    return new StringBuffer("TimeList[").append(theHead.toString()).append("]").toString();
  }

  protected class noticeEntry extends Link {
    public int time;
    public Object o;
    
    public noticeEntry(int time,Object o) {
      this.time=time;
      this.o=o;
    }
    
    public String toString() {
      return new StringBuffer("[").append(time).append(",").append(o).append("]").toString();
    }
  }
}
