package dev.jahir.blueprint.billing;

/**
 * Stand-in for the store's billing service, which cannot be reached from here. It answers that
 * no donation has been purchased.
 */
public final class DonationBilling {

    private DonationBilling() {
    }

    public static boolean isPurchased() {
        return false;
    }
}
