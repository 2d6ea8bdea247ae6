package services;

/**
 * The base of the notify SDK's push providers (app.notify.ProviderService); the providers' members
 * are all on ProviderService.
 */
public interface BaseService {
}
