package ol;

public interface a_2<R> extends dl.b<R> {
  R invoke();
}
