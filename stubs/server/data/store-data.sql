-- Seed data for the stand-in of the store's REST server (server.StoreServer runs it at start).
-- Column names are those the app reads; TblKala has exactly the columns of the app's own TblKala.

CREATE TABLE TblMainGroup(id INT PRIMARY KEY, groupId VARCHAR, groupName VARCHAR, link VARCHAR,
  show BOOLEAN DEFAULT TRUE, fldRate VARCHAR DEFAULT '0');
CREATE TABLE TblSubGroup(fldId INT PRIMARY KEY, fldC_M_GroohKala VARCHAR, fldC_S_GroohKala VARCHAR,
  fldN_S_GroohKala VARCHAR, fldLink VARCHAR, fldShow BOOLEAN DEFAULT TRUE, fldRate VARCHAR DEFAULT '0',
  fldOff VARCHAR DEFAULT '0');
CREATE TABLE TblKala(fldId INT PRIMARY KEY, fldC_Kala VARCHAR UNIQUE, fldN_Kala VARCHAR,
  fldC_M_GroohKala VARCHAR, fldC_S_GroohKala VARCHAR, fldACode_C VARCHAR, fldN_Vahed_Kol VARCHAR DEFAULT 'کارتن',
  fldN_Vahed VARCHAR DEFAULT 'عدد', fldFee BIGINT, fldFeeBadAzTakhfif BIGINT DEFAULT 0, endBuyPrice BIGINT DEFAULT 0,
  fldTipFee3 BIGINT DEFAULT 0, fldTipFee4 BIGINT DEFAULT 0, fldTipFee5 BIGINT DEFAULT 0, fldTipFee6 BIGINT DEFAULT 0,
  fldTipFee7 BIGINT DEFAULT 0, fldTipFee8 BIGINT DEFAULT 0, fldTipFee9 BIGINT DEFAULT 0, fldTipFee10 BIGINT DEFAULT 0,
  fldFeeCall VARCHAR DEFAULT '0', fldTozihat VARCHAR DEFAULT '', fldMande INT, fldTedadKarton INT DEFAULT 12,
  fldShow VARCHAR DEFAULT 'true', fldLink VARCHAR, fldMin VARCHAR DEFAULT '1', fldMax VARCHAR DEFAULT '0',
  fldDate VARCHAR DEFAULT '1403/02/01', eshan VARCHAR DEFAULT '0,0', takhfif1 VARCHAR DEFAULT '0',
  takhfif2 VARCHAR DEFAULT '0', takhfif3 VARCHAR DEFAULT '0', takhfif4 VARCHAR DEFAULT '0',
  takhfif5 VARCHAR DEFAULT '0', fldEsh_C_Kala VARCHAR DEFAULT '', fldEsh_N_Kala VARCHAR DEFAULT '',
  fldPorForoosh INT DEFAULT 0);
CREATE TABLE TblSelected(fldC_Kala VARCHAR, fldOrder INT);
CREATE TABLE TblStoreSetting(fldP_ForooshBishAzMojoodi VARCHAR, fldS_Foroosh VARCHAR, fldV_Pool VARCHAR,
  fldLinkAmoozesh VARCHAR, fldDoVahedi VARCHAR, fldErsal_Tozih1 VARCHAR, fldErsal_Mablagh1 VARCHAR,
  fldErsal_Tozih2 VARCHAR, fldErsal_Mablagh2 VARCHAR, fldPay VARCHAR, fldKharidBiashAz VARCHAR,
  fldDarsadTakhfifRiali VARCHAR, fldEtelaResani VARCHAR, fldImageSliderLink VARCHAR, fldGridKala VARCHAR,
  fldGridGroohKala VARCHAR, wtypeApk INT, fldVersion VARCHAR, fldLink VARCHAR, kharidBishAzIn VARCHAR,
  kharidBishAzOut VARCHAR, wshowMainGroup VARCHAR, whideBmande BOOLEAN, aboutUs VARCHAR, rules VARCHAR);
CREATE TABLE TblNotification(fldId INT PRIMARY KEY, fldTitle VARCHAR, fldBody VARCHAR, fldDate VARCHAR, fldTime VARCHAR);
CREATE TABLE TblMain(FldC_Shobe VARCHAR PRIMARY KEY, FldN_Shobe VARCHAR, FldN_Forooshgah VARCHAR, FldTell VARCHAR,
  FldAddress VARCHAR, FldTozihat VARCHAR, FldLink VARCHAR);
-- filled by the calls
CREATE TABLE TblUser(fldMobile VARCHAR PRIMARY KEY, fldName VARCHAR, fldAddress VARCHAR, fldV_Hesab VARCHAR DEFAULT '0',
  fldFeeTip VARCHAR DEFAULT '0', fldTakhfifVizhe VARCHAR DEFAULT '0', fldShowMande VARCHAR DEFAULT '1');
CREATE TABLE TblSms(fldMobile VARCHAR, fldCode VARCHAR, fldTime TIMESTAMP DEFAULT CURRENT_TIMESTAMP);
CREATE TABLE TblToken(fldMobile VARCHAR, token VARCHAR PRIMARY KEY, fldTime TIMESTAMP DEFAULT CURRENT_TIMESTAMP);
CREATE TABLE TblComment(ID INT AUTO_INCREMENT PRIMARY KEY, commenterName VARCHAR, commentDate VARCHAR,
  articleCode VARCHAR, show BOOLEAN, commentText VARCHAR, rate VARCHAR, parentId INT DEFAULT 0);
CREATE TABLE TblOrder(id BIGINT AUTO_INCREMENT PRIMARY KEY, fldMobile VARCHAR, fldDate VARCHAR, fldTotalFaktor BIGINT,
  fldVaziat VARCHAR DEFAULT '1', fldTozihFaktor VARCHAR, fldTakhfifKala VARCHAR, fldTakhfifRiali VARCHAR,
  fldTakhfifVizhe VARCHAR, fldAddress VARCHAR, fldPayId VARCHAR, wIsBacked BOOLEAN DEFAULT FALSE);
CREATE TABLE TblOrderDetail(id BIGINT AUTO_INCREMENT PRIMARY KEY, orderId BIGINT, fldC_Kala VARCHAR, fldN_Kala VARCHAR,
  fldFee VARCHAR, fldFeeBadAzTakhfif VARCHAR, fldN_Vahed VARCHAR, fldN_Vahed_Kol VARCHAR, fldTedad VARCHAR,
  fldTedadKol VARCHAR, fldTedadDarKarton VARCHAR, fldTozihat VARCHAR, fldACode_C VARCHAR);
CREATE TABLE TblTicket(fldId INT AUTO_INCREMENT PRIMARY KEY, fldMobile VARCHAR, fldOnvan VARCHAR, fldOlaviat VARCHAR,
  fldTozihat VARCHAR, fldDate VARCHAR, fldTime VARCHAR, fldVaziat VARCHAR, fldAnswer VARCHAR, fldAtachImg VARCHAR);

INSERT INTO TblMainGroup(id, groupId, groupName, link) VALUES
 (1, '10', 'مواد غذایی', 'https://api.store-host.example/images/g10.png'),
 (2, '20', 'نوشیدنی', 'https://api.store-host.example/images/g20.png'),
 (3, '30', 'بهداشتی و شوینده', 'https://api.store-host.example/images/g30.png');

INSERT INTO TblSubGroup(fldId, fldC_M_GroohKala, fldC_S_GroohKala, fldN_S_GroohKala, fldLink, fldOff) VALUES
 (1, '10', '1001', 'برنج و حبوبات', 'https://api.store-host.example/images/g1001.png', '0'),
 (2, '10', '1002', 'روغن', 'https://api.store-host.example/images/g1002.png', '5'),
 (3, '20', '2001', 'آبمیوه', 'https://api.store-host.example/images/g2001.png', '10'),
 (4, '20', '2002', 'چای و قهوه', 'https://api.store-host.example/images/g2002.png', '0'),
 (5, '30', '3001', 'شوینده', 'https://api.store-host.example/images/g3001.png', '10'),
 (6, '30', '3002', 'بهداشت شخصی', 'https://api.store-host.example/images/g3002.png', '10');

-- discounted: fldFeeBadAzTakhfif between 0 and fldFee; out of stock: fldMande 0;
-- call for price: fldFeeCall '1'; gift: eshan 'buy,get' with fldEsh_C_Kala / fldEsh_N_Kala
INSERT INTO TblKala(fldId, fldC_Kala, fldN_Kala, fldC_M_GroohKala, fldC_S_GroohKala, fldACode_C, fldFee,
  fldFeeBadAzTakhfif, fldMande, fldTedadKarton, fldTozihat, fldPorForoosh, fldLink) VALUES
 (1, '1001001', 'برنج ایرانی ۱۰ کیلویی', '10', '1001', '6260001001001', 1850000, 1700000, 40, 2,
  'برنج دانه بلند معطر، برداشت امسال', 9, 'https://api.store-host.example/images/1001001-1.png,https://api.store-host.example/images/1001001-2.png'),
 (2, '1001002', 'عدس ۹۰۰ گرمی', '10', '1001', '6260001001002', 85000, 0, 0, 12,
  'عدس درشت سبز', 3, 'https://api.store-host.example/images/1001002-1.png'),
 (3, '1002001', 'روغن آفتابگردان ۱.۵ لیتری', '10', '1002', '6260001002001', 180000, 165000, 25, 6,
  'روغن مایع سرخ کردنی', 8, 'https://api.store-host.example/images/1002001-1.png,https://api.store-host.example/images/1002001-2.png'),
 (4, '1002002', 'روغن زیتون فرابکر', '10', '1002', '6260001002002', 450000, 0, 10, 6,
  'قیمت این کالا را تلفنی بپرسید', 2, 'https://api.store-host.example/images/1002002-1.png'),
 (5, '2001001', 'آبمیوه پرتقال ۱ لیتری', '20', '2001', '6260002001001', 60000, 54000, 30, 12,
  'آبمیوه طبیعی بدون شکر افزوده', 7, 'https://api.store-host.example/images/2001001-1.png'),
 (6, '2001002', 'آب انار ۱ لیتری', '20', '2001', '6260002001002', 75000, 0, 18, 12,
  'با هر ۶ عدد، یک آبمیوه پرتقال هدیه بگیرید', 5, 'https://api.store-host.example/images/2001002-1.png,https://api.store-host.example/images/2001002-2.png'),
 (7, '2002001', 'چای سیاه ۵۰۰ گرمی', '20', '2002', '6260002002001', 320000, 0, 15, 10,
  'چای ایرانی بهاره', 6, 'https://api.store-host.example/images/2002001-1.png'),
 (8, '2002002', 'قهوه فوری ۱۰۰ گرمی', '20', '2002', '6260002002002', 250000, 0, 0, 12,
  'قهوه فوری کلاسیک', 1, 'https://api.store-host.example/images/2002002-1.png'),
 (9, '3001001', 'مایع ظرفشویی ۴ لیتری', '30', '3001', '6260003001001', 70000, 63000, 50, 4,
  'مایع ظرفشویی با رایحه لیمو', 10, 'https://api.store-host.example/images/3001001-1.png'),
 (10, '3001002', 'پودر لباسشویی ۵۰۰ گرمی', '30', '3001', '6260003001002', 210000, 0, 22, 8,
  'مناسب ماشین لباسشویی', 4, 'https://api.store-host.example/images/3001002-1.png'),
 (11, '3002001', 'خمیر دندان ۱۰۰ میلی', '30', '3002', '6260003002001', 55000, 0, 35, 24,
  'خمیر دندان با فلوراید', 3, 'https://api.store-host.example/images/3002001-1.png'),
 (12, '3002002', 'شامپو ۴۰۰ میلی', '30', '3002', '6260003002002', 130000, 117000, 12, 12,
  'شامپو مناسب موهای معمولی', 5, 'https://api.store-host.example/images/3002002-1.png,https://api.store-host.example/images/3002002-2.png');
UPDATE TblKala SET fldFeeCall = '1' WHERE fldC_Kala = '1002002';
UPDATE TblKala SET eshan = '6,1', fldEsh_C_Kala = '2001001', fldEsh_N_Kala = 'آبمیوه پرتقال ۱ لیتری' WHERE fldC_Kala = '2001002';
UPDATE TblKala SET endBuyPrice = fldFee * 85 / 100, fldTipFee3 = fldFee, fldTipFee4 = fldFee, fldTipFee5 = fldFee,
  fldTipFee6 = fldFee, fldTipFee7 = fldFee, fldTipFee8 = fldFee, fldTipFee9 = fldFee, fldTipFee10 = fldFee;
UPDATE TblKala SET fldMax = '10' WHERE fldC_Kala = '1001001';

INSERT INTO TblSelected VALUES ('1001001', 1), ('1002001', 2), ('2001002', 3), ('2002001', 4), ('3001001', 5);

INSERT INTO TblStoreSetting VALUES ('0', '100000', 'تومان', 'https://api.store-host.example/help', '1',
 'ارسال عادی (۳ تا ۵ روز کاری)', '40000', 'ارسال فوری (همان روز)', '90000', '1', '1000000', '0',
 'به فروشگاه ما خوش آمدید؛ ارسال رایگان برای خریدهای بالای یک میلیون تومان',
 'https://api.store-host.example/images/slide1.png,https://api.store-host.example/images/slide2.png', '1', '1',
 1, '2.1.3', 'https://api.store-host.example/app/latest.apk', '1000000', '2000000', 'True', FALSE,
 'فروشگاه ما از سال ۱۳۹۵ کالاهای اساسی خانه را با بهترین قیمت به دست شما می‌رساند. تلفن پشتیبانی: ۰۲۱۱۲۳۴۵۶۷۸',
 'سفارش‌ها پس از تایید فروشگاه ارسال می‌شوند. کالای سالم تا ۷ روز پس از تحویل قابل مرجوع کردن است. قیمت‌ها به تومان است.');

INSERT INTO TblNotification VALUES
 (1, 'خوش آمدید', 'به فروشگاه ما خوش آمدید. از خرید خود لذت ببرید.', '1403/02/01', '09:00'),
 (2, 'تخفیف ویژه', 'تخفیف روغن و آبمیوه تا پایان هفته ادامه دارد.', '1403/02/05', '12:30'),
 (3, 'ارسال رایگان', 'خریدهای بالای یک میلیون تومان رایگان ارسال می‌شوند.', '1403/02/10', '18:15');

INSERT INTO TblMain VALUES
 ('104001', 'شعبه مرکزی', 'فروشگاه نمونه', '02112345678', 'تهران، خیابان آزادی، پلاک ۱۰', 'همه روزه ۸ تا ۲۲', 'https://api.store-host.example/images/shobe1.png'),
 ('104002', 'شعبه غرب', 'فروشگاه نمونه', '02187654321', 'تهران، شهرک غرب، بلوار فرحزادی، پلاک ۵', 'همه روزه ۹ تا ۲۱', 'https://api.store-host.example/images/shobe2.png');

-- a customer who signed up before, with an account at the store
INSERT INTO TblUser VALUES
 ('09351112233', 'مریم احمدی', 'تهران، خیابان ولیعصر، کوچه نسترن، پلاک ۸', '250000', '3', '5', '1');
INSERT INTO TblComment(commenterName, commentDate, articleCode, show, commentText, rate) VALUES
 ('مریم', '1403/02/12', '1001001', TRUE, 'برنج خوش پخت و معطری بود، دوباره می‌خرم.', '5'),
 ('علی', '1403/02/15', '1001001', TRUE, 'کیفیت خوب ولی کمی گران است.', '3'),
 ('ناشناس', '1403/02/16', '1001001', FALSE, 'این نظر هنوز تایید نشده است.', '1');
-- past orders of the customer 09120000001: the rice twice, the sunflower oil once (their favourites)
INSERT INTO TblOrder(fldMobile, fldDate, fldTotalFaktor) VALUES
 ('09120000001', '1403/01/20', 1850000), ('09120000001', '1403/02/02', 2030000);
INSERT INTO TblOrderDetail(orderId, fldC_Kala, fldN_Kala, fldTedad)
 SELECT id, '1001001', 'برنج ایرانی ۱۰ کیلویی', '1' FROM TblOrder WHERE fldMobile = '09120000001';
INSERT INTO TblOrderDetail(orderId, fldC_Kala, fldN_Kala, fldTedad)
 SELECT id, '1002001', 'روغن آفتابگردان ۱.۵ لیتری', '1' FROM TblOrder WHERE fldMobile = '09120000001' AND fldDate = '1403/02/02';
