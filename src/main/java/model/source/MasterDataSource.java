package model.source;

/**
 * Sends one configuration payload; the int is the configuration code.
 */
public interface MasterDataSource {
    void configure(int index, String text);
}
