package loading;

// The options passed along with a load.
public class LoadOptions {
}
