package com.renbetro.appg6;

public final class R {

    public static final class color {
        public static int azul_dark = 2131034141;
        public static int black = 2131034146;
        public static int colorPrimary = 2131034163;
        public static int colorPrimaryDark = 2131034164;
        public static int ic_launcher_background = 2131034224;
        public static int lila = 2131034225;
        public static int white = 2131034875;

        private color() {
        }
    }

    public static final class drawable {
        public static int back_dashboard = 2131165306;
        public static int back_login = 2131165307;
        public static int back_prin = 2131165308;
        public static int back_principal = 2131165309;
        public static int back_reg = 2131165310;
        public static int back_splash2023 = 2131165311;
        public static int bg_body = 2131165312;
        public static int bg_foto_datos = 2131165313;
        public static int bg_leyenda = 2131165314;
        public static int bg_white = 2131165315;
        public static int cliente = 2131165324;
        public static int egresos = 2131165349;
        public static int facebook = 2131165350;
        public static int favoritos = 2131165351;
        public static int favoritos_n = 2131165352;
        public static int header_misdatos = 2131165355;
        public static int ic_launcher_background = 2131165360;
        public static int ic_launcher_foreground = 2131165361;
        public static int icono_agregar = 2131165370;
        public static int icono_guardar = 2131165371;
        public static int icono_ingresar = 2131165372;
        public static int icono_tarea = 2131165373;
        public static int icono_web = 2131165374;
        public static int instragram = 2131165375;
        public static int item_usuario = 2131165376;
        public static int lista_tareas = 2131165377;
        public static int login_g6 = 2131165378;
        public static int login_g6of = 2131165379;
        public static int login_zoo = 2131165380;
        public static int logo = 2131165381;
        public static int logoemp = 2131165382;
        public static int mis_datos = 2131165405;
        public static int slider1 = 2131165456;
        public static int slider2 = 2131165457;
        public static int slider3 = 2131165458;
        public static int splash_g6 = 2131165459;
        public static int sunat = 2131165460;
        public static int tareas = 2131165461;
        public static int telefono_dev = 2131165462;
        public static int tiktok = 2131165464;
        public static int usuario_cuida = 2131165467;
        public static int youtube = 2131165468;
        public static int youtube_dev = 2131165469;

        private drawable() {
        }
    }

    public static final class id {
        public static int btnAgregarClienteLC = 2131230827;
        public static int btnCerrarDialogo = 2131230828;
        public static int btnCerrarSesion = 2131230829;
        public static int btnDesarrolladoPor = 2131230830;
        public static int btnGuardarAC = 2131231290;
        public static int btnGuardarMD = 2131230831;
        public static int btnIngresarL = 2131230832;
        public static int btnPaginaWeb = 2131230833;
        public static int btnRegistrarR = 2131230834;
        public static int cvClientes = 2131230875;
        public static int cvMisDatos = 2131230876;
        public static int etApellidoAC = 2131231291;
        public static int etApellidoMD = 2131230920;
        public static int etApellidosR = 2131230921;
        public static int etConfirmarContrasenaR = 2131230922;
        public static int etContrasenaL = 2131230923;
        public static int etContrasenaR = 2131230924;
        public static int etCorreoAC = 2131231292;
        public static int etCorreoR = 2131230925;
        public static int etDireccionAC = 2131231293;
        public static int etDniAC = 2131231294;
        public static int etDomicilioMD = 2131230926;
        public static int etEdadMD = 2131230927;
        public static int etFechaNacimientoMD = 2131230928;
        public static int etNombreAC = 2131231295;
        public static int etNombreMD = 2131230929;
        public static int etNombresR = 2131230930;
        public static int etProfesionMD = 2131230931;
        public static int etTelefonoAC = 2131231296;
        public static int etTelefonoMD = 2131230932;
        public static int etTiktokMD = 2131230933;
        public static int etUsuarioL = 2131230934;
        public static int ibTelefonoDev = 2131230971;
        public static int ibYoutubeDev = 2131230972;
        public static int imageView = 2131230980;
        public static int ivFacebookL = 2131230989;
        public static int ivFondoHeaderMD = 2131230990;
        public static int ivFotoClienteI = 2131230991;
        public static int ivImagenUsuarioMD = 2131230992;
        public static int llClientesLC = 2131231297;
        public static int lottieAnimationView = 2131231006;
        public static int lottieAnimationView2 = 2131231007;
        public static int textView = 2131231222;
        public static int textView2 = 2131231223;
        public static int textView3 = 2131231224;
        public static int tvApellidoI = 2131231250;
        public static int tvCorreoI = 2131231251;
        public static int tvCorreoP = 2131231252;
        public static int tvCorreoUsuarioMD = 2131231253;
        public static int tvDireccionI = 2131231254;
        public static int tvDniI = 2131231255;
        public static int tvEstadoT = 2131231256;
        public static int tvFechaHoraT = 2131231257;
        public static int tvIdClienteI = 2131231258;
        public static int tvIrLoginR = 2131231259;
        public static int tvIrRegistroL = 2131231260;
        public static int tvNombreI = 2131231261;
        public static int tvNombreP = 2131231262;
        public static int tvTelfonoI = 2131231263;
        public static int tvUidClienteI = 2131231264;
        public static int tvUidUsuarioMD = 2131231265;
        public static int tvUidUsuarioP = 2131231266;
        public static int wvPagina = 2131231289;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_actualizar_cliente = 2131427356;
        public static int activity_agregar_cliente = 2131427357;
        public static int activity_agregar_tarea = 2131427358;
        public static int activity_favoritos = 2131427359;
        public static int activity_gastos = 2131427360;
        public static int activity_lista_clientes = 2131427361;
        public static int activity_lista_tareas = 2131427362;
        public static int activity_main = 2131427363;
        public static int activity_mis_datos = 2131427364;
        public static int activity_principal = 2131427365;
        public static int activity_redes_sociales = 2131427366;
        public static int activity_registro = 2131427367;
        public static int activity_splash = 2131427368;
        public static int activity_web = 2131427369;
        public static int dialogo_developer = 2131427388;
        public static int item_cliente = 2131427389;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_foreground = 2131558401;
        public static int ic_launcher_round = 2131558402;

        private mipmap() {
        }
    }

    public static final class string {
        public static int actualizar = 2131755035;
        public static int apellido = 2131755037;
        public static int apellido_item_cliente = 2131755038;
        public static int apellido_misdatos = 2131755039;
        public static int app_name = 2131755040;
        public static int bienvenido = 2131755042;
        public static int btn_actualizar_foto = 2131755049;
        public static int btn_elegir_foto = 2131755050;
        public static int btn_registrar = 2131755051;
        public static int cerrar_sesion = 2131755052;
        public static int clientes = 2131755057;
        public static int confirm_contraseña = 2131755076;
        public static int contrasena = 2131755077;
        public static int contrasena_r = 2131755078;
        public static int correo = 2131755080;
        public static int correo_item_cliente = 2131755081;
        public static int correo_misdatos = 2131755082;
        public static int correo_usuario = 2131755083;
        public static int datos = 2131755084;
        public static int desarrollado_por = 2131755085;
        public static int descripcion_dev = 2131755086;
        public static int developer = 2131755087;
        public static int direccion_item_cliente = 2131755088;
        public static int dni_item_cliente = 2131755089;
        public static int domicilio_misdatos = 2131755090;
        public static int edad_misdatos = 2131755091;
        public static int editar = 2131755092;
        public static int eliminar = 2131755093;
        public static int favoritos = 2131755102;
        public static int fecha_nacimiento = 2131755103;
        public static int gastos = 2131755104;
        public static int gcm_defaultSenderId = 2131755105;
        public static int google_api_key = 2131755106;
        public static int google_app_id = 2131755107;
        public static int google_crash_reporting_api_key = 2131755108;
        public static int google_storage_bucket = 2131755109;
        public static int guardar = 2131755110;
        public static int id_item_cliente = 2131755113;
        public static int ingresa_clave = 2131755114;
        public static int ingresa_usuario = 2131755115;
        public static int ingresar = 2131755116;
        public static int ingrese_apellido = 2131755117;
        public static int ingrese_contra_r = 2131755118;
        public static int ingrese_contra_r_c = 2131755119;
        public static int ingrese_correo = 2131755120;
        public static int ingrese_datos = 2131755121;
        public static int ingrese_nombre = 2131755122;
        public static int ir_login = 2131755123;
        public static int lista_tareas = 2131755125;
        public static int listar = 2131755126;
        public static int mis_datos = 2131755165;
        public static int no_cuenta = 2131755228;
        public static int nombre = 2131755229;
        public static int nombre_item_cliente = 2131755230;
        public static int nombre_misdatos = 2131755231;
        public static int nombre_usuario = 2131755232;
        public static int pagina_web = 2131755233;
        public static int profesion_misdatos = 2131755239;
        public static int project_id = 2131755240;
        public static int selecionar = 2131755245;
        public static int sunat = 2131755249;
        public static int tareas = 2131755250;
        public static int tel_dev = 2131755251;
        public static int telefono_item_cliente = 2131755252;
        public static int telefono_misdatos = 2131755253;
        public static int tiktok = 2131755254;
        public static int tiktok_misdatos = 2131755255;
        public static int titulo_registro = 2131755256;
        public static int uid_item_cliente = 2131755257;
        public static int uid_misdatos = 2131755258;
        public static int uid_usuario = 2131755259;
        public static int usuario = 2131755260;
        public static int ver_detalle = 2131755261;
        public static int version_app = 2131755262;
        public static int volver = 2131755263;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_CurrentLocation = 2131821094;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2131951616;
        public static int data_extraction_rules = 2131951617;

        private xml() {
        }
    }

    private R() {
    }
}
