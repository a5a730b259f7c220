{"views": [
  {"name": "pnl_top", "type": "Panel", "parent": "", "left": 0, "top": 0, "width": "100%", "height": "45%", "color": "#FF1E88E5"},
  {"name": "imglogo", "type": "ImageView", "parent": "pnl_top", "left": "35%", "top": "15%", "width": "30%", "height": "45%", "image": "Logo.png"},
  {"name": "lbltitle", "type": "Label", "parent": "pnl_top", "left": 0, "top": "70%", "width": "100%", "height": 40, "text": "نسخه جدید برنامه", "textSize": 20, "textColor": "#FFFFFFFF", "gravity": "center"},
  {"name": "lblmessage", "type": "Label", "parent": "", "left": "5%", "top": "50%", "width": "90%", "height": 80, "text": "نسخه جدیدی از برنامه منتشر شده است. برای ادامه، لطفا نسخه جدید را نصب کنید.", "textSize": 15, "textColor": "#FF424242", "gravity": "center"},
  {"name": "btninstall", "type": "Button", "parent": "", "left": 0, "top": "70%", "width": 200, "height": 50, "text": "نصب نسخه جدید", "textSize": 16, "textColor": "#FFFFFFFF", "color": "#FF1E88E5"}
]}
