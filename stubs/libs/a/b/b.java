/*
 * Stand-in for the obfuscated background-task library that GraficoActivity calls: the work run off
 * the main thread by e.a.
 */
package a.b;

public abstract class b<T> {

    public abstract T a() throws Exception;
}
