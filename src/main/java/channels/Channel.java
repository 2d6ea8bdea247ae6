package channels;

/**
 * What a notify module (notify.ConfigurableModule.getChannel) hands out for a channel name.
 */
public interface Channel {
}
