package presenter

/**
 * The converter screens' presenter. The conversion factors live in their click listeners, which only
 * require that a presenter is attached to the screen.
 */
class CalculatorPresenter
