// Stand-in for the B4A runtime's List, which no registry serves; the code only creates one.
package anywheresoftware.b4a.objects.collections;

public class List {
}
