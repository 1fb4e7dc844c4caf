package ol;

public interface l<P1, R> extends dl.b<R> {
  R invoke(P1 p1);
}
