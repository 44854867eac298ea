package sei;

public interface SeiConsumer {
    void dispatchSeek(long timeUs, util.ByteData sei);
}
