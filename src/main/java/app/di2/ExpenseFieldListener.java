package app.di2;

/**
 * The application (singleton) component's base: the delegate's injector and the entry points Hilt's
 * managers look the component up by (ReceiverComponent lists them).
 */
public abstract class ExpenseFieldListener extends ReceiverComponent {
}
