// Stand-in for the outside class c.n (no behaviour): AppLovinManager only constructs it.
package c;

public class n {
}
